/*
 * Holds a list of DynamicModel, which is null when the JSON omits it.
 */
package evtabex.luqin.com.duojin.http

class DynamicModelList {
    var dynamic_list: ArrayList<DynamicModel>? = null
}
