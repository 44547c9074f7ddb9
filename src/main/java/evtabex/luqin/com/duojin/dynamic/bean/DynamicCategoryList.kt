/*
 * Wraps a single type string in a data class compared by value.
 */
package evtabex.luqin.com.duojin.dynamic.bean

data class DynamicCategoryList(var type: String)
