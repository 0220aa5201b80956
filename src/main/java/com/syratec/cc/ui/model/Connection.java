/*
 * Base class for a logged-in client connection that adds chat and a background task pool to the
 * login connection it extends. subscribeToChatTopic builds the single Chat object on the "chat"
 * topic with a selector for this user, and wires it back to the session for user lists and for
 * chat creation and removal. doCloseSubscriptions closes every chat session and clears the field,
 * so a later subscribe call builds a new Chat. Work passed to execute runs on a shared thread pool
 * that restartExecutors replaces.
 */
package com.syratec.cc.ui.model;

import com.syratec.cc.UserListListener;
import com.syratec.cc.interfaces.BroadcastMessageListener;
import com.syratec.cc.interfaces.RoledId;
import com.syratec.cc.jms.Chat;
import com.syratec.cc.jms.ChatAdapter;
import com.syratec.cc.jms.ChatDisplayMessagePolicy;
import com.syratec.cc.jms.TopicSelectorFactory;
import com.syratec.cc.objects.ObjectStorage;
import com.syratec.cc.ui.ChatUIFactory;
import com.syratec.cc.ui.Utils;
import com.syratec.cc.ui.login.BaseLoginConnection;
import com.syratec.cc.ui.login.LoginUI;
import com.syratec.inf.interfaces.UserFormat;
import com.syratec.inf.provider.ProviderClient;
import com.syratec.util.Logger;

import java.rmi.RemoteException;
import java.util.Collection;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.naming.NamingException;

import org.apache.commons.lang.StringUtils;

public abstract class Connection<TPersonalInfo extends PersonalInfoImpl>
        extends BaseLoginConnection<TPersonalInfo> {

    private static final Logger LOG = new Logger(Connection.class);


    private final UserFormat uf = new UserFormat();

    /** The chat instance */
    protected Chat chat;

    /**
     * Because the queue is unbounded, the pool never grows past its five core threads; further
     * tasks wait in the queue in submission order.
     */
    private ThreadPoolExecutor executor
            = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 300, TimeUnit.SECONDS,
                                       new LinkedBlockingQueue<Runnable>());

    public Connection(ProviderClient pc, String appType, String version, LoginUI ui) {
        super(pc, appType, version, ui);
    }

    public UserFormat getUserFormat() {
        return uf;
    }

    public Chat getChat() {
        return chat;
    }

    public boolean usingSoftphone() {
        return getPersonalInfo().getStationType().useLocalSoftphone();
    }

    public boolean isStationSelected() {
        // StringUtils.isEmpty is true for both null and "", so either value means no station is
        // chosen.
        return !StringUtils.isEmpty(getPersonalInfo().getStationName());
    }

    public void createChatSession(RoledId initialParticipant) {
        // Any failure is logged and swallowed rather than passed to the caller, including the
        // exception from a null chat before subscription.
        try {
            chat.createChatSession(initialParticipant);
        } catch (Exception ex) {
            LOG.error(ex);
        }
    }

    /**
     * Queues the task on whichever pool is current; after restartExecutors it goes to the
     * replacement pool.
     */
    protected void execute(Runnable run) {
        executor.execute(run);
    }

    protected void restartExecutors() {
        // shutdownNow interrupts running tasks and drops queued ones, so work submitted before a
        // restart may never run.
        executor.shutdownNow();

        executor = new ThreadPoolExecutor(5, Integer.MAX_VALUE, 300, TimeUnit.SECONDS,
                                             new LinkedBlockingQueue<Runnable>());
    }

    protected ObjectMessage createTopicSessionMessage() throws JMSException {
        return getTopicSession().createObjectMessage();
    }

    protected void subscribeToChatTopic(
            boolean broadcasts,
            boolean helpRequests,
            ChatDisplayMessagePolicy policy,
            ObjectStorage<?> userStorage,
            ChatUIFactory uiFactory
    )
            throws RemoteException, NamingException, JMSException {
        // This guard makes repeated calls do nothing while a Chat exists, and the new flags,
        // policy and storage are ignored in that case.
        if (chat == null) {
            RoledId chatUserId = getPersonalInfo().getRoledId();

            Topic topic = getTopic("chat");
            // The selector combines this user's identity with the broadcast and help-request flags
            // passed in.
            String selector
                    = TopicSelectorFactory.createChatTopicSelector(
                    chatUserId,
                    broadcasts,
                    helpRequests);
            chat = new Chat(
                    topic, getTopicSession(), chatUserId, getPersonalInfo().isSystemUser(),
                    selector, userStorage, policy, uiFactory);

            chat.addBroadcastMessageListener(new BroadcastMessageListener() {
                public void onMessage(String msg) {
                    Utils.swingInvokeLater(new Runnable() {
                        public void run() {
                        }
                    });
                }
            });

            // Any failure to fetch logged-in users yields null instead of an exception, so the
            // chat code receives no list.
            chat.setUserListListener(new UserListListener() {
                public Collection<RoledId> getUserList() {
                    try {
                        return getSession().getUsersLoggedIn();
                    }
                    catch (Exception e) {
                        return null;
                    }
                }
            });
            // Chat creation and removal are reported to the session, and failures there are
            // ignored so they do not interrupt chat handling.
            chat.setChatListener(new ChatAdapter() {
                public void chatCreated(String chatId, Topic chatTopic) {
                    try {
                        getSession().chatCreated(chatId, chatTopic);
                    }
                    catch (Exception ignore) {
                    }
                }

                public void chatDestroyed(String chatId) {
                    try {
                        getSession().chatDestroyed(chatId);
                    }
                    catch (Exception ignore) {
                    }
                }
            });
        }
    }

    @Override
    protected void finalize() throws Throwable {
        LOG.entering("finalize");

        // shutdown lets already queued tasks finish but accepts no new ones.
        executor.shutdown();

        super.finalize();
    }

    private void closeChatSubscription() {
        if (chat != null) {
            chat.closeChatSessions();
            // Clearing the field lets the next subscribeToChatTopic call build a fresh Chat.
            chat = null;
        }
    }

    @Override
    protected void doCloseSubscriptions() throws JMSException {
        closeChatSubscription();
    }
}
