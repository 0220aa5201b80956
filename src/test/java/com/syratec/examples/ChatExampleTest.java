package com.syratec.examples;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syratec.cc.ui.login.LoginError;
import com.syratec.cc.ui.login.MessagesUtil;

import org.junit.jupiter.api.Test;

class ChatExampleTest {

    /**
     * agent2 first types a wrong password, is told so and logs in on the second try; then agent1
     * and agent2 chat: each one's line shows in the other's chat window after the sender's name.
     */
    @Test
    void twoAgentsExchangeLinesAfterAWrongPassword() throws Exception {
        ChatExample example = ChatExample.run(new Desk(), "agent2:wrong", "agent2:secret2");

        assertEquals(1, example.second.errors.size());
        assertTrue(example.second.errors.get(0).endsWith(MessagesUtil.getMessage(LoginError.INCORRECT_CREDENTIALS)),
                example.second.errors.get(0));
        assertTrue(example.participantShows.contains("\"agent1\": Hello agent2"), example.participantShows);
        assertTrue(example.leaderShows.contains("\"agent2\": Yes, send it over."), example.leaderShows);
    }
}
