/*
 * Hook outcome: continue, shut down, or session lost with a forced-logout message.
 */
package com.syratec.cc.ui.hook;

enum HookResult {
    CONTINUE,
    SHUTDOWN,
    DISCONNECTED
}
