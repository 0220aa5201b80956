/*
 * Checks that a chat user id survives a round trip through its text form and that chat topic
 * selectors address messages by that text.
 */
package com.syratec.cc.jms;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.RoledId;

import org.junit.jupiter.api.Test;

class TopicSelectorFactoryTest {

    @Test
    void chatSelectorAddressesTheRoledIdThatMessagesCarry() {
        RoledId agent = JMSChat.makeChatUserId(7, "AGENT");
        // Equality covers the role as well, so the same id with another role differs.
        assertEquals(agent, RoledId.fromString(agent.toString()));
        assertNotEquals(agent, RoledId.fromString("7@SUPERVISOR"));
        // The text form is the id and the role joined by @, as 7@AGENT.
        assertEquals(UserTopic.createSelectorId("7", "AGENT"), agent.toString());

        assertEquals("type = 0 OR (type >= 1 AND type <= 10 AND (to = '7@AGENT' OR to = '7')) OR (type = 18 AND to = '7@AGENT')",
                TopicSelectorFactory.createChatTopicSelector(agent));
        // With the three false flags, the type 0 and type 18 parts are dropped and the type range
        // ends at 8 instead of 10.
        assertEquals("(type >= 1 AND type <= 8 AND (to = '7@AGENT' OR to = '7'))",
                TopicSelectorFactory.createChatTopicSelector(agent, false, false, false));
    }
}
