/*
 * Single-method interface that returns a collection of RoledId values.
 */
package com.syratec.cc;

import com.syratec.cc.interfaces.RoledId;

import java.util.Collection;

public interface UserListListener {

    Collection<RoledId> getUserList();
}
