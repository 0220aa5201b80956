/*
 * Extends the basic user-group record with a motD text, a whisper prompt id and two live
 * collections, user keys and prompts, each with its own change tracking. Every add, remove or
 * update call changes the live collection and also records the item in added, removed or updated
 * lists, so the lists hold the net change since tracking was last reset. A once-added list
 * remembers new items even after they are removed again. setUserKeys and setPrompts load a
 * collection without any tracking, so load first and edit afterwards; cleanUserKey and cleanPrompt
 * start a fresh tracking round. A set of user ids is kept in step with the user keys.
 */
package com.syratec.cc.interfaces;

import com.syratec.inf.interfaces.NamedIdObjectWithFlags;
import com.syratec.inf.interfaces.UserKeyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Membership tests in the tracking lists use the equals of UserKeyValue or UserGroupPromptValue,
 * so an item counts as already tracked when an equal one is present, not only when it is the same
 * instance.
 */
public class UserGroupFullValue
        extends UserGroupValue
        implements NamedIdObjectWithFlags<Long>
{

    private String motD;
    /**
     * Ids of the users behind the entries in UserKeys. setUserKeys, clearUserKeys, addUserKey and
     * removeUserKey keep it in step; updateUserKey leaves it alone.
     */
    private Set<Long> users = new HashSet<Long>();
    private Collection<UserKeyValue> UserKeys = new ArrayList<UserKeyValue>();
    private Collection<UserGroupPromptValue> Prompts = new ArrayList<UserGroupPromptValue>();
    private Long whisperPromptId;

    /**
     * motD and whisperPromptId stay null and every collection starts empty.
     */
    public UserGroupFullValue()
    {
    }

    public UserGroupFullValue(
            Long id,
            String name,
            String description,
            String motD,
            long flags,
            long keepVMailsDaysInterval,
            long keepVMailsWeeksInterval,
            int keepVMailsIntervalType,
            Integer minimumTime,
            Integer speedOfAnswer)
    {
        // Only the base fields and motD are set here; both collections start empty and
        // whisperPromptId stays null.
        super(id,
              name,
              description,
              flags,
              keepVMailsDaysInterval,
              keepVMailsWeeksInterval,
              keepVMailsIntervalType,
              minimumTime,
              speedOfAnswer);

        this.motD = motD;
    }

    public UserGroupFullValue(
            UserGroupFullValue otherValue)
    {
        super(otherValue);

        this.motD = otherValue.motD;
        // The live keys, user-id set and prompts are shared with otherValue rather than copied, so
        // adding a key through either object changes both. The tracking lists are not taken over
        // and start empty.
        this.UserKeys = otherValue.UserKeys;
        this.users = otherValue.users;
        this.Prompts = otherValue.Prompts;
        this.whisperPromptId = otherValue.whisperPromptId;
    }

    public String getMotD()
    {
        return motD;
    }

    public void setMotD(String motD)
    {
        this.motD = motD;
    }

    /**
     * Keys added since the last cleanUserKey that are still present; removeUserKey takes a key out
     * of here instead of listing it as removed.
     */
    protected Collection<UserKeyValue> addedUserKeys = new ArrayList<UserKeyValue>();

    /**
     * Every key that took the plain-add branch of addUserKey since the last reset. removeUserKey
     * never clears it, which is how addUserKey tells a re-added new key from a re-added loaded
     * key.
     */
    protected Collection<UserKeyValue> onceAddedUserKeys = new ArrayList<UserKeyValue>();

    /**
     * Keys removed while not pending in addedUserKeys, that is, keys that existed before this
     * tracking round.
     */
    protected Collection<UserKeyValue> removedUserKeys = new ArrayList<UserKeyValue>();

    /**
     * Keys whose state changed but that are neither pending as added nor as removed.
     */
    protected Collection<UserKeyValue> updatedUserKeys = new ArrayList<UserKeyValue>();

    public Collection<UserKeyValue> getAddedUserKeys()
    {
        return addedUserKeys;
    }

    public Collection<UserKeyValue> getOnceAddedUserKeys()
    {
        return onceAddedUserKeys;
    }

    public Collection<UserKeyValue> getRemovedUserKeys()
    {
        return removedUserKeys;
    }

    public Collection<UserKeyValue> getUpdatedUserKeys()
    {
        return updatedUserKeys;
    }

    /**
     * Clears in place and then copies the argument in, so a collection obtained earlier from the
     * getter sees the new contents; the other three setters work the same way.
     */
    public void setAddedUserKeys(Collection<UserKeyValue> addedUserKeys)
    {
        this.addedUserKeys.clear();
        this.addedUserKeys.addAll(addedUserKeys);
    }

    public void setOnceAddedUserKeys(Collection<UserKeyValue> onceAddedUserKeys)
    {
        this.onceAddedUserKeys.clear();
        this.onceAddedUserKeys.addAll(onceAddedUserKeys);
    }

    public void setRemovedUserKeys(Collection<UserKeyValue> removedUserKeys)
    {
        this.removedUserKeys.clear();
        this.removedUserKeys.addAll(removedUserKeys);
    }

    public void setUpdatedUserKeys(Collection<UserKeyValue> updatedUserKeys)
    {
        this.updatedUserKeys.clear();
        this.updatedUserKeys.addAll(updatedUserKeys);
    }

    /**
     * Returns a fresh array on each call, so changing the array does not change the group.
     */
    public UserKeyValue[] getUserKeys()
    {
        return UserKeys.toArray(new UserKeyValue[UserKeys.size()]);
    }

    /**
     * Replaces the live keys and rebuilds the id set from them without recording anything for
     * tracking, which suits loading stored state. A null array or a null element throws
     * NullPointerException.
     */
    public void setUserKeys(UserKeyValue[] UserKeys)
    {
        this.UserKeys.clear();
        this.users.clear();
        for (int i = 0; i < UserKeys.length; i++)
        {
            this.UserKeys.add(UserKeys[i]);
            users.add(UserKeys[i].getId());
        }
    }

    /**
     * Empties the keys and the ids but records no removals.
     */
    public void clearUserKeys()
    {
        UserKeys.clear();
        users.clear();
    }

    public void addUserKey(UserKeyValue added)
    {
        UserKeys.add(added);
        users.add(added.getId());

        // A key found in removedUserKeys was removed earlier in this round, and re-adding it
        // cancels that removal.
        if (removedUserKeys.contains(added))
        {
            removedUserKeys.remove(added);

            // A key first added in this round counts as added again. Otherwise it existed before,
            // so it is marked updated: removing and then re-adding a loaded key K ends with
            // removedUserKeys empty and updatedUserKeys holding K.
            if (onceAddedUserKeys.contains(added))
            {
                if (!addedUserKeys.contains(added))
                    addedUserKeys.add(added);
            }
            else if (!updatedUserKeys.contains(added))
            {
                updatedUserKeys.add(added);
            }
        }
        else
        {
            // A key not pending as removed is recorded as new, in both the once-added list and the
            // added list.
            if (!onceAddedUserKeys.contains(added))
                onceAddedUserKeys.add(added);

            if (!addedUserKeys.contains(added))
                addedUserKeys.add(added);
        }
    }

    public void removeUserKey(UserKeyValue removed)
    {
        UserKeys.remove(removed);
        users.remove(removed.getId());

        // A key still pending as added simply stops being added, so adding and then removing a new
        // key leaves no net change except in onceAddedUserKeys.
        if (addedUserKeys.contains(removed))
        {
            addedUserKeys.remove(removed);
        }
        else if (!removedUserKeys.contains(removed))
        {
            removedUserKeys.add(removed);
        }

        // A removed key needs no update, so any pending update is dropped.
        if (updatedUserKeys.contains(removed))
            updatedUserKeys.remove(removed);
    }

    public void updateUserKey(UserKeyValue updated)
    {
        // Removing and then re-adding swaps the stored instance for the given one, matched by
        // equals, and moves it to the end. If no equal key was present, the key is simply added.
        // The user-id set is not touched.
        UserKeys.remove(updated);
        UserKeys.add(updated);

        // A key still pending as added will be written with its new state anyway, so it is not
        // listed as updated as well.
        if (!updatedUserKeys.contains(updated) && !addedUserKeys.contains(updated))
        {
            updatedUserKeys.add(updated);
        }

        // The key is back in the live list, so any pending removal is cancelled.
        if (removedUserKeys.contains(updated))
            removedUserKeys.remove(updated);
    }

    /**
     * Assigns new lists rather than clearing the old ones, so collections handed out earlier by
     * the getters keep their old contents.
     */
    public void cleanUserKey()
    {
        addedUserKeys = new ArrayList<UserKeyValue>();
        onceAddedUserKeys = new ArrayList<UserKeyValue>();
        removedUserKeys = new ArrayList<UserKeyValue>();
        updatedUserKeys = new ArrayList<UserKeyValue>();
    }

    /**
     * Shares from's key collection and id set rather than copying them; the tracking lists and the
     * prompts are untouched.
     */
    public void copyUserKeysFrom(UserGroupFullValue from)
    {
        this.UserKeys = from.UserKeys;
        this.users = from.users;
    }

    public Set<Long> getUsers()
    {
        // A read-only view of the live set, so it reflects later changes; trying to modify it
        // throws UnsupportedOperationException.
        return Collections.unmodifiableSet(users);
    }

    /**
     * The four prompt tracking lists follow the same rules as their user-key counterparts.
     */
    protected Collection<UserGroupPromptValue> addedPrompts = new ArrayList<UserGroupPromptValue>();

    protected Collection<UserGroupPromptValue> onceAddedPrompts = new ArrayList<UserGroupPromptValue>();

    protected Collection<UserGroupPromptValue> removedPrompts = new ArrayList<UserGroupPromptValue>();

    protected Collection<UserGroupPromptValue> updatedPrompts = new ArrayList<UserGroupPromptValue>();

    public Collection<UserGroupPromptValue> getAddedPrompts()
    {
        return addedPrompts;
    }

    public Collection<UserGroupPromptValue> getOnceAddedPrompts()
    {
        return onceAddedPrompts;
    }

    public Collection<UserGroupPromptValue> getRemovedPrompts()
    {
        return removedPrompts;
    }

    public Collection<UserGroupPromptValue> getUpdatedPrompts()
    {
        return updatedPrompts;
    }

    public void setAddedPrompts(Collection<UserGroupPromptValue> addedPrompts)
    {
        this.addedPrompts.clear();
        this.addedPrompts.addAll(addedPrompts);
    }

    public void setOnceAddedPrompts(Collection<UserGroupPromptValue> onceAddedPrompts)
    {
        this.onceAddedPrompts.clear();
        this.onceAddedPrompts.addAll(onceAddedPrompts);
    }

    public void setRemovedPrompts(Collection<UserGroupPromptValue> removedPrompts)
    {
        this.removedPrompts.clear();
        this.removedPrompts.addAll(removedPrompts);
    }

    public void setUpdatedPrompts(Collection<UserGroupPromptValue> updatedPrompts)
    {
        this.updatedPrompts.clear();
        this.updatedPrompts.addAll(updatedPrompts);
    }

    public UserGroupPromptValue[] getPrompts()
    {
        // Returns a fresh array on each call, as getUserKeys does.
        return Prompts.toArray(new UserGroupPromptValue[Prompts.size()]);
    }

    /**
     * Loads the prompts without tracking. Unlike setUserKeys, there is no id set to rebuild.
     */
    public void setPrompts(UserGroupPromptValue[] Prompts)
    {
        this.Prompts.clear();
        for (int i = 0; i < Prompts.length; i++)
        {
            this.Prompts.add(Prompts[i]);
        }
    }


    public void clearPrompts()
    {
        // Empties the prompts but records no removals.
        Prompts.clear();
    }

    /**
     * Same bookkeeping as addUserKey. A prompt that lacks either userGroupId or promptId equals
     * only itself, so for such a prompt the contains checks match only the same instance.
     */
    public void addPrompt(UserGroupPromptValue added)
    {
        Prompts.add(added);

        if (removedPrompts.contains(added))
        {
            removedPrompts.remove(added);

            if (onceAddedPrompts.contains(added))
            {
                if (!addedPrompts.contains(added))
                    addedPrompts.add(added);
            }
            else if (!updatedPrompts.contains(added))
            {
                updatedPrompts.add(added);
            }
        }
        else
        {
            if (!onceAddedPrompts.contains(added))
                onceAddedPrompts.add(added);

            if (!addedPrompts.contains(added))
                addedPrompts.add(added);
        }
    }

    /**
     * Same bookkeeping as removeUserKey, without an id set to update.
     */
    public void removePrompt(UserGroupPromptValue removed)
    {
        Prompts.remove(removed);
        if (addedPrompts.contains(removed))
        {
            addedPrompts.remove(removed);
        }
        else if (!removedPrompts.contains(removed))
        {
            removedPrompts.add(removed);
        }
        if (updatedPrompts.contains(removed))
            updatedPrompts.remove(removed);
    }

    /**
     * Unlike updateUserKey, this only records the update; the instance stored in Prompts is not
     * replaced.
     */
    public void updatePrompt(UserGroupPromptValue updated)
    {
        if (!updatedPrompts.contains(updated) && !addedPrompts.contains(updated))
        {
            updatedPrompts.add(updated);
        }
        if (removedPrompts.contains(updated))
            removedPrompts.remove(updated);
    }

    public void cleanPrompt()
    {
        // New lists are assigned here as well, so earlier getter results keep their old contents.
        addedPrompts = new ArrayList<UserGroupPromptValue>();
        onceAddedPrompts = new ArrayList<UserGroupPromptValue>();
        removedPrompts = new ArrayList<UserGroupPromptValue>();
        updatedPrompts = new ArrayList<UserGroupPromptValue>();
    }

    public void copyPromptsFrom(UserGroupFullValue from)
    {
        // Shares from's prompt collection rather than copying it; the tracking lists are
        // untouched.
        this.Prompts = from.Prompts;
    }

    public Long getWhisperPromptId()
    {
        return whisperPromptId;
    }

    public void setWhisperPromptId(Long id)
    {
        whisperPromptId = id;
    }


    /**
     * Prints the base fields and motD, but only the sizes of the two collections; whisperPromptId
     * and the tracking lists are left out.
     */
    @Override
    public String toString()
    {
        StringBuilder out = new StringBuilder(256);

        out.append("{");

        out.append("id=");
        out.append(getId());

        out.append(" ");
        out.append("name=");
        out.append(getName());

        out.append(" ");
        out.append("description=");
        out.append(getDescription());

        out.append(" ");
        out.append("motD=");
        out.append( getMotD() );

        out.append( " ");
        out.append("flags=");
        out.append(getFlags());

        out.append(" ");
        out.append("keepVMailsDaysInterval=");
        out.append(getKeepVMailsDaysInterval());

        out.append(" ");
        out.append("keepVMailsWeeksInterval=");
        out.append(getKeepVMailsWeeksInterval());

        out.append(" ");
        out.append("keepVMailsIntervalType=");
        out.append(getKeepVMailsIntervalType());

        out.append(" ");
        out.append("minimumTime=");
        out.append(getMinimumTime());

        out.append(" ");
        out.append("speedOfAnswer=");
        out.append(getSpeedOfAnswer());

        out.append(" ");
        out.append("userKeys.size=");
        out.append(UserKeys.size());

        out.append(" ");
        out.append("prompts.size=");
        out.append(Prompts.size());

        out.append('}');
        return out.toString();
    }

    /**
     * Checks the base fields except id through super, then motD, the key and prompt arrays element
     * by element in order, and whisperPromptId. The tracking lists are ignored, and the same keys
     * in a different order make two groups not identical.
     */
    @Override
    public boolean isIdentical(Object other)
    {
        if (other instanceof UserGroupFullValue)
        {
            UserGroupFullValue that = (UserGroupFullValue) other;
            boolean lEquals = super.isIdentical(other);

            // motD
            if (this.motD == null)
            {
                lEquals = lEquals && (that.motD == null);
            }
            else
            {
                lEquals = lEquals && this.motD.equals(that.motD);
            }

            lEquals = this.getUserKeys() == null ?
                        lEquals && (that.getUserKeys() == null) : lEquals && Arrays.equals( this.getUserKeys(), that.getUserKeys() );

            lEquals = this.getPrompts() == null ?
                    lEquals && (that.getPrompts() == null) : lEquals && Arrays.equals( this.getPrompts(), that.getPrompts() );

            // whisperPromptId
            if (this.whisperPromptId == null)
            {
                lEquals = lEquals && (that.whisperPromptId == null);
            }
            else
            {
                lEquals = lEquals && this.whisperPromptId.equals(that.whisperPromptId);
            }

            return lEquals;

        }

        return false;
    }

    /**
     * The collections are not hashed, so adding or removing keys or prompts does not change the
     * hash; the base part already includes id.
     */
    @Override
    public int hashCode()
    {
        int result = super.hashCode();

        result = 37 * result + ((motD != null) ? motD.hashCode() : 0);
        result = 37 * result + ((whisperPromptId != null) ? whisperPromptId.hashCode() : 0);

        return result;
    }

    /**
     * Two distinct objects are equal only when both have a non-null id, the ids match and
     * isIdentical holds. An object without an id equals only itself.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }

        if (!hasIdentity())
        {
            return false;
        }

        if (other instanceof UserGroupFullValue)
        {
            UserGroupFullValue that = (UserGroupFullValue) other;

            if (!that.hasIdentity())
            {
                return false;
            }

            boolean lEquals = true;

            // both sides have identity here, so the ids are non-null
            lEquals = lEquals && getId().equals(that.getId());

            lEquals = lEquals && isIdentical(that);

            return lEquals;
        }

        return false;
    }
}
