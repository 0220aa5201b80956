/*
 * Checks that shutting down the softphone of a stationed application does not create one as a side
 * effect. The test clears the shared static SoftphoneHolder, builds an anonymous
 * StationedUserApplicationBase whose abstract methods are inert stubs, calls shutdownSoftPhone and
 * then asks the holder whether an instance exists. Because the holder is static state shared with
 * other tests, the outcome depends on clearing it before the call.
 */
package com.syratec.cc.ui.model;

import static org.junit.jupiter.api.Assertions.*;

import com.syratec.cc.interfaces.CCUserSession;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.ChatDisplayMessagePolicy;
import com.syratec.cc.ui.agent.sp.SoftphoneHolder;
import com.syratec.inf.interfaces.PwdPolicy;
import com.syratec.inf.interfaces.UserFormat;
import java.util.prefs.Preferences;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSubscriber;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;

class StationedUserApplicationBaseTest {

    @Test
    void shuttingDownWithoutASoftphoneCreatesNone() {
        // Clears any softphone left in the holder by an earlier test, so the final assertion sees
        // only what shutdownSoftPhone itself does.
        SoftphoneHolder.removeSoftphone();
        // Every stub returns null, false or zero, or does nothing; usingSoftphone answers false,
        // so the application has no softphone to stop.
        new StationedUserApplicationBase() {
            public boolean usingSoftphone() { return false; }
            public boolean isPbxMode() { return true; }
            public JFrame getClientFrame() { return null; }
            public void login(int reloginOption) { }
            public CCUserSession getSession() { return null; }
            public PwdPolicy getPasswordPolicy() { return null; }
            public long getTimeAdjustment() { return 0; }
            public boolean isInMaintenanceMode() { return false; }
            public void createSubscriptions() { }
            public void destroySubscriptions() { }
            public TopicSubscriber subscribeToTopic(String topic, String selector, MessageListener listener) { return null; }
            public TopicSubscriber subscribeToTopic(Topic topic, String selector, MessageListener listener) { return null; }
            public TopicPublisher createTopicPublisher(String topicName) { return null; }
            public TopicPublisher createTopicPublisher(Topic topic) { return null; }
            public ObjectMessage createTopicSessionMessage() { return null; }
            public void createChatSubscription(Preferences preferences, UserFormat userFormat, boolean isOperator, boolean loadHistory, ChatDisplayMessagePolicy displayPolicy) { }
            public void sendMessage(String message, RoledId... recipients) { }
            public void sendBroadcastMessage(String message) { }
            public void createChatSession(RoledId userRoledId) { }
            public void setSoftphoneStatus(String status) { }
            public void enableAnswerButton(boolean flag) { }
            public boolean isAutoHangupPhoneMode() { return false; }
            public void onSpeakerVolumeChange(int volume) { }
            public void onMicrophoneVolumeChange(int volume, boolean muted) { }
        }.shutdownSoftPhone();
        // Passes only if the shutdown left the holder empty, that is, it did not create an
        // instance while looking for one to stop.
        assertFalse(SoftphoneHolder.isInstanceCreated());
    }
}
