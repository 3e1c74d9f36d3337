/*
 * Inflates every layout tag and id in the data binding mapper's lookup through DataBindingUtil,
 * collecting faults rather than stopping at the first, so one run reports every broken layout. A
 * layout counts as faulty when no binding comes back, when inflating throws, or when a public
 * instance View field of the binding or its superclasses is still null.
 */
package com.dalsalor.zero

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import com.dalsalor.huli.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** Every layout of the first-commit mapper inflates through DataBindingUtil into a binding with all its views bound. */
@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithItsViews() {
        // Inflating under the app theme lets layouts that use theme attributes resolve them.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val faults = ArrayList<String>()
        for ((tag, layoutId) in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys) {
            try {
                // The FrameLayout only supplies layout params; with attachToParent false the view
                // is never added to it.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, FrameLayout(context), false)
                if (binding == null) { faults.add("$tag: no binding"); continue }
                var type: Class<*>? = binding.javaClass
                // Climbs from the generated class up to ViewDataBinding but not into it, so view
                // fields declared on an intermediate base binding are checked too.
                while (type != null && type != ViewDataBinding::class.java) {
                    for (field in type.declaredFields) {
                        if (!Modifier.isStatic(field.modifiers) && View::class.java.isAssignableFrom(field.type) &&
                            Modifier.isPublic(field.modifiers) && field.get(binding) == null) faults.add("$tag: ${field.name} unbound")
                    }
                    type = type.superclass
                }
            } catch (e: Exception) {
                faults.add("$tag: $e")
            }
        }
        // The failure message lists every fault, one per line.
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }
}
