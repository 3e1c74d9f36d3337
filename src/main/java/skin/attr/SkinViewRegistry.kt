/*
 * Keeps one SkinViewInflater per view class and routes views to every inflater whose class
 * matches. collectAttrResIds reads resource ids from a view's XML attributes into a name-to-id
 * map. applyAttrResIds hands that map to the matching inflaters and triggers their applySkin.
 * applyViewCache replays the same step later from a stored ViewCache.
 */
package skin.attr

import android.content.Context
import android.util.AttributeSet
import android.view.View
import skin.inflate.ViewCache

/**
 * SkinViewInflater注册表
 */
object SkinViewRegistry {
    /**
     * This is a HashMap, so iteration order is not registration order.
     */
    private val inflaters = hashMapOf<Class<*>, SkinViewInflater>()



    /**
     * 注册ViewInflater
     */
    fun register(inflater: SkinViewInflater) {
        val clazz = inflater.getViewClass()
        // The first inflater registered for a class wins. Later ones for the same class are
        // silently ignored.
        if (!inflaters.containsKey(clazz)) {
            inflaters[clazz] = inflater
        }
    }

    /**
     *返回具体的view
     */
    fun createViewFromInflaters(name:String,context:Context,attr:AttributeSet):View?{
        // Returns the first non-null view. Which inflater is asked first follows the map's
        // unspecified order.
        for(inflater in inflaters.entries){
            val view: View? = inflater.value.createView(name, context, attr)
            view?.let {
                return it
            }
        }

        return null
    }

    /**
     * 收集View属性对应的资源ID
     */
    fun collectAttrResIds(view: View, attrs: AttributeSet): Map<String, Int> {
        val attrResIds: HashMap<String, Int> = HashMap()
        for (inflater in inflaters) {
            // isInstance also matches subclasses, so several inflaters can contribute to one view.
            if (inflater.key.isInstance(view)) {
                val attributes =  inflater.value.getAttributes()
                attributes.forEach {
                    val resId = getResourceId(attrs, it.nameSpace,it.name)
                    //resId有可能为0
                    if (resId != 0) {
                        // Keys are bare attribute names, so equal names from different namespaces
                        // overwrite each other.
                        attrResIds[it.name] = resId
                    }
                }
            }
        }
        return attrResIds
    }

    /**
     * 应用属性
     */
    fun applyAttrResIds(view: View, attrResIds: Map<String, Int>) {
        for (inflater in inflaters) {
            if (inflater.key.isInstance(view)) {
                inflater.value.setAttrResIds2(attrResIds)
                inflater.value.applySkin(view)
            }
        }
    }

    /**
     * 通过缓存对view进行换肤
     */
    fun applyViewCache(viewCache: ViewCache){
        applyAttrResIds(viewCache.view, viewCache.attrResIds)
    }

    private fun getResourceId(attrs: AttributeSet, nameSpace: String, name: String): Int {
        val value = attrs.getAttributeValue(nameSpace, name)
        // For compiled layouts, resource references come back as "@" followed by the decimal id,
        // for example "@2131099680" becomes 2131099680. Literal values such as colors have no "@"
        // and give 0.
        if (value != null && value.isNotEmpty()&&value.contains("@")) {
            //可以直接转Int
            return value.substring(1).toInt()
        }
        return 0
    }


}
