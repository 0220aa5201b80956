/*
 * Holds the state of one chat: its id, whether this side leads, the leader, and two ordered sets
 * of invited users and participants. Callers move a user from invited to participant through
 * addParticipant, which takes the user out of the invited set first. Every method that touches the
 * sets synchronizes on the instance, and the getters return copies. That lets callers iterate
 * while other threads keep changing the sets. A scheduled invite-cancel task can be attached and
 * read back.
 */
package com.syratec.cc.jms;

import com.syratec.cc.interfaces.RoledId;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public class WSChatInfo
{
    private String chatId;
    
    private boolean isLeader;
    
    private RoledId leader;
    
    /**
     * LinkedHashSet keeps insertion order and drops duplicates, so add returns false for a user
     * who is already present.
     */
    private Set<RoledId> invitedUsers = new LinkedHashSet<RoledId>();
    
    private Set<RoledId> participants = new LinkedHashSet<RoledId>();
    
    /**
     * Stays null until setInviteCancelTask is called.
     */
    private ScheduledFuture<?> inviteCancelTask = null;
    
    public WSChatInfo(String chatId, boolean isLeader, RoledId leader) 
    {
        this.chatId = chatId;
        this.isLeader = isLeader;
        this.leader = leader;
    }

    public String getChatId()
    {
        return chatId;
    }
    
    public boolean isLeader()
    {
        return isLeader;
    }

    public RoledId getLeader() 
    {
        return leader;
    }

    /**
     * Returns a snapshot copy taken under the lock, so later changes to the set do not affect it.
     */
    public synchronized Collection<RoledId> getInvitedUsers() 
    {
        return new ArrayList<RoledId>(invitedUsers);
    }
    
    public synchronized Collection<RoledId> getParticipants() 
    {
        return new ArrayList<RoledId>(participants);
    }
    
    public synchronized boolean addInvitedUser(RoledId user)
    {
        return invitedUsers.add(user);
    }
    
    public synchronized boolean removeInvitedUser(RoledId user)
    {
        return invitedUsers.remove(user);
    }
    
    public synchronized boolean addParticipant(RoledId user)
    {
        //if user is already in invited list, remove him from there so he doesn't become a ghost user
        invitedUsers.remove(user);
        
        // Returns false if the user was already a participant, even though the user has still been
        // taken out of the invited set.
        return participants.add(user);
    }
    
    public synchronized boolean removeParticipant(RoledId user)
    {
        return participants.remove(user);
    }   
    
    /**
     * Unlike addParticipant, this leaves the invited set unchanged.
     */
    public synchronized void addParticipants(Collection<RoledId> participants) 
    {
        this.participants.addAll(participants);
    }
    
    public synchronized void addInvitedUsers(Collection<RoledId> initialParticipants) 
    {
        this.invitedUsers.addAll(initialParticipants);
    }

    public ScheduledFuture<?> getInviteCancelTask()
    {
        return inviteCancelTask;
    }

    public void setInviteCancelTask(ScheduledFuture<?> inviteTimeoutTask)
    {
        this.inviteCancelTask = inviteTimeoutTask;
    }
    
    


}
