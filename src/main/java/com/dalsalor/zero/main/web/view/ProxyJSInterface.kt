/*
 * Dispatches "namespace.method" calls from the page to bridge objects stored in BaseWebView. call
 * splits the name and looks up the object by namespace. It then finds a public method that takes
 * one Object parameter and is annotated with @JavascriptInterface, and invokes it with the "data"
 * field of argStr. The result is wrapped as {"code":0,"data":...}, and any failure along the way
 * gives {"code":-1}.
 */
package com.dalsalor.zero.main.web.view

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

class ProxyJSInterface(private val webView: BaseWebView) {

    private fun errorResponse() : String {
       val jsonObject = JSONObject()
        try {
            jsonObject.put("code", -1)
        } catch (_: JSONException) {
        }
        return jsonObject.toString()
    }

    private fun successResponse(data: Any?) : String {
        val jsonObject = JSONObject()
        try {
            jsonObject.put("code", 0)
            // With org.json, putting a null value removes the key, so a void or null-returning
            // method yields {"code":0}.
            jsonObject.put("data", data)
        } catch (_: JSONException) {
        }
        return jsonObject.toString()
    }

    /**
     * 拆分java方法包名和方法名
     *
     * @return Pair<nameSpace, method>
     */
    private fun splitNameSpaceAndMethod(s1: String?): Pair<String, String>? {
        if (s1 == null) return null
        val index = s1.indexOf(".")
        if (index == -1) {
            return null
        }
        val namespace = s1.substring(0, index)
        val method = s1.substring(index + 1)
        return namespace to method
    }

    @JavascriptInterface
    @Keep
    fun call(nameSpaceAndMethod: String, argStr: String): String {
        val pair = splitNameSpaceAndMethod(nameSpaceAndMethod) ?: return errorResponse()
        val (nameSpace, method) = pair
        val jsInterface = webView.getJsInterface(nameSpace) ?: return errorResponse()
        //没有该方法或方法不是@JavascriptInterface注解修饰,就不兼容
        val jsMethod: Method = try {
            // Only a parameter declared as Object matches; a method taking String or JSONObject is
            // not found and gives the error response.
            val jsMethod1 = jsInterface.javaClass.getMethod(method, Any::class.java)
            jsMethod1.getAnnotation(JavascriptInterface::class.java)
                ?: return errorResponse()
            jsMethod1
        } catch (e: Exception) {
            return errorResponse()
        }
        val jsonParam: JSONObject? = try {
            // An argStr that is not a JSON object gives a null argument rather than an error.
            JSONObject(argStr)
        } catch (_: JSONException) {
            null
        }
        val param = jsonParam?.opt("data")
        return try {
            jsMethod.isAccessible = true
            // Exceptions thrown by the target method arrive wrapped by invoke and are caught below
            // as the error response.
            return successResponse(jsMethod.invoke(jsInterface, param))
        } catch (e: Exception) {
            errorResponse()
        }
    }
}
