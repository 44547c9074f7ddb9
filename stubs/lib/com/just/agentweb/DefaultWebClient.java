/** Stand-in for AgentWeb (not served for this API): holds how links into other apps are handled. */
package com.just.agentweb;

public class DefaultWebClient {

    /** ASK: a link another app handles opens it only after the user agrees in a dialog. */
    public enum OpenOtherPageWays {
        ASK
    }
}
