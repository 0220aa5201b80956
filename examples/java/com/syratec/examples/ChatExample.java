package com.syratec.examples;

import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.ui.ChatRequestDialog;
import com.syratec.cc.ui.ChatLeaderDialog;
import com.syratec.cc.ui.ChatParticipantDialog;
import com.syratec.constants.client.MessageConstants;
import com.syratec.constants.client.UIConstants;

import java.text.MessageFormat;

/**
 * Example of the chat (cc.jms.Chat and the chat windows): two agents log in through their
 * login windows (each AgentConnection subscribes its Chat to the chat topic); agent1 opens a chat
 * with agent2, agent2 enters it from the request, and each sends the other a line.
 * <p>
 * Arguments: agent2's login attempts, each "user:password" (default "agent2:secret2").
 */
public final class ChatExample {

    public final DesktopLogin first;
    public final DesktopLogin second;
    /** What each chat window shows at the end. */
    public final String leaderShows;
    public final String participantShows;

    private ChatExample(Desk desk, String... secondAttempts) throws Exception {
        first = DesktopLogin.logIn(desk, "agent1:secret");
        second = DesktopLogin.logIn(desk, secondAttempts);
        RoledId agent2 = second.connection.getPersonalInfo().getRoledId();

        first.connection.createChatSession(agent2);
        ChatLeaderDialog leader = desk.waitFor(ChatLeaderDialog.class, w -> true);
        ChatRequestDialog request = desk.waitFor(ChatRequestDialog.class, w -> true);
        desk.press(request, UIConstants.BUTTON_ENTER_CHAT);
        ChatParticipantDialog participant = desk.waitFor(ChatParticipantDialog.class, w -> true);
        desk.waitForText(leader, MessageFormat.format(MessageConstants.MSG_HAS_JOINED_CHAT,
                first.connection.getChat().getChatUserName(agent2)));

        desk.typeLine(leader, "Hello agent2, can you take the next Spanish call?");
        desk.waitForText(participant, "Hello agent2");
        desk.typeLine(participant, "Yes, send it over.");
        leaderShows = desk.waitForText(leader, "send it over");
        participantShows = desk.read(participant);
        System.out.println("agent1's chat window:\n" + leaderShows);
        System.out.println("agent2's chat window:\n" + participantShows);

        second.connection.close(0L);
        first.connection.close(0L);
    }

    public static ChatExample run(Desk desk, String... secondAttempts) throws Exception {
        return new ChatExample(desk, secondAttempts);
    }

    /**
     * Ends the process, as the logins' windows and threads would keep it running: 0 when the two
     * agents chatted; else 1, after what failed.
     */
    public static void main(String[] args) throws Exception {
        try {
            ChatExample example = run(new Desk(), args.length > 0 ? args : new String[] { "agent2:secret2" });
            System.out.println("Errors shown at agent2's login: " + example.second.errors);
            System.exit(0);
        } catch (Exception e) {
            System.out.println(e.getMessage());
            System.exit(1);
        }
    }
}
