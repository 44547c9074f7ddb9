/*
 * Receives sendRequest outcomes; T also fixes the type Gson parses result into.
 */
package evtabex.luqin.com.duojin.http

interface NetWorkCallback<T> {
    fun onResult(result: T)
    fun onError(message: String?)
}
