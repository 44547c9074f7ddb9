package evtabex.luqin.com.duojin.http

import evtabex.luqin.com.duojin.utils.SpUtils

object DJUser {
    // Setting to false logs the user out; setting to true has no effect
    var isLogin: Boolean
        get() {
            // Login state comes only from a non-empty stored userUuid; the token is not checked.
            return userUuid.length > 0
        }
        set(value) {
            if (!value) {
                userUuid = ""
                token = ""
                clerkUuid = ""
            }
        }

    /**
     * Logs out: the session and the clerk mark go, so the next login (owner or clerk) starts clean;
     * merchantId is kept.
     */
    fun exit(){
        userUuid = ""
        token = ""
        clerkUuid = ""
    }

    /**
     * Nothing is held in memory here; every read and write goes through SpUtils.
     */
    var userUuid: String
        get() {
            return SpUtils.getString("useruuid","")
        }
        set(value) {
            SpUtils.putString("useruuid",value)
        }

    var token: String
        get() {
            return SpUtils.getString("token","")
        }
        set(value) {
            SpUtils.putString("token",value)
        }

    var clerkUuid: String
        get() {
            return SpUtils.getString("clerkuuid","")
        }
        set(value) {
            SpUtils.putString("clerkuuid",value)
        }

    var merchantId: String
        get() {
            return SpUtils.getString("merchantId","")
        }
        set(value) {
            SpUtils.putString("merchantId",value)
        }
}
