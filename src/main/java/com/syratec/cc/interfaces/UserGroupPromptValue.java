/*
 * Value record that links a display name to a user group id and a prompt id. Equality needs both
 * ids non-null on both sides, matching ids and a matching display name. hashCode mixes all three
 * fields, so equal records hash alike.
 */
package com.syratec.cc.interfaces;

import java.io.Serializable;

public class UserGroupPromptValue
        implements Serializable
{
    private String displayName;
    private Long userGroupId;
    private Long promptId;

    public UserGroupPromptValue()
    {
    }

    public UserGroupPromptValue(
            String displayName,
            Long userGroupId,
            Long promptId)
    {
        this.displayName = displayName;
        this.userGroupId = userGroupId;
        this.promptId = promptId;
    }

    public UserGroupPromptValue(
            UserGroupPromptValue otherValue)
    {
        // All three fields are immutable types, so the copy shares no mutable state with
        // otherValue.
        this.displayName = otherValue.displayName;
        this.userGroupId = otherValue.userGroupId;
        this.promptId = otherValue.promptId;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public Long getUserGroupId()
    {
        return userGroupId;
    }

    public void setUserGroupId(Long userGroupId)
    {
        this.userGroupId = userGroupId;
    }

    public Long getPromptId()
    {
        return promptId;
    }

    public void setPromptId(Long promptId)
    {
        this.promptId = promptId;
    }

    /**
     * Returns the fixed text {} whatever the field values are.
     */
    @Override
    public String toString()
    {
        StringBuilder out = new StringBuilder(256);

        out.append('{');
        out.append('}');
        return out.toString();
    }

    /**
     * A record missing either id has no identity, and equals then treats it as equal only to
     * itself.
     */
    protected boolean hasIdentity()
    {
        return this.userGroupId != null &&
               this.promptId != null;
    }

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

        if (other instanceof UserGroupPromptValue)
        {
            UserGroupPromptValue that = (UserGroupPromptValue) other;

            if (!that.hasIdentity())
            {
                return false;
            }

            boolean lEquals = true;
            // userGroupId
            if (this.userGroupId == null)
            {
                lEquals = lEquals && (that.userGroupId == null);
            }
            else
            {
                lEquals = lEquals && this.userGroupId.equals(that.userGroupId);
            }
            // promptId
            if (this.promptId == null)
            {
                lEquals = lEquals && (that.promptId == null);
            }
            else
            {
                lEquals = lEquals && this.promptId.equals(that.promptId);
            }

            // displayName must match as well, so two records for the same group and prompt but
            // with different names are not equal.
            lEquals = lEquals && isIdentical(that);

            return lEquals;
        }

        return false;
    }

    /**
     * Compares only displayName, with null matching only null; the ids are checked in equals.
     */
    public boolean isIdentical(Object other)
    {
        if (other instanceof UserGroupPromptValue)
        {
            UserGroupPromptValue that = (UserGroupPromptValue) other;

            boolean lEquals = true;
            // displayName
            if (this.displayName == null)
            {
                lEquals = lEquals && (that.displayName == null);
            }
            else
            {
                lEquals = lEquals && this.displayName.equals(that.displayName);
            }

            return lEquals;
        }

        return false;
    }

    @Override
    public int hashCode()
    {
        // Starts at 17 and folds in each field with factor 37, a null counting as 0. With all
        // three fields null the result is 17 times 37 cubed, which is 861101.
        int result = 17;

        result = 37 * result + ((displayName != null) ? displayName.hashCode() : 0);

        result = 37 * result + ((userGroupId != null) ? userGroupId.hashCode() : 0);

        result = 37 * result + ((promptId != null) ? promptId.hashCode() : 0);

        return result;
    }
}
