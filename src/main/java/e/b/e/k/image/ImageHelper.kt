/*
 * Wraps a single shared ImageLoader. load puts in the ic_user_skin drawable when no default is
 * given. loadWithContext uses the view's own context and passes the default through, so a null
 * default falls to ImageLoader's placeholder.
 */
package e.b.e.k.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.dalsalor.huli.R

object ImageHelper {

    private val imageLoader =  ImageLoader()

    @JvmStatic
    fun load(context: Context,view: ImageView,url : String?, defaultDrawable: Drawable?){
        val d = defaultDrawable?: ContextCompat.getDrawable(view.context,R.drawable.ic_user_skin)
        imageLoader.load2(context,view,url,d)
    }

    @JvmStatic
    fun loadWithContext(view: ImageView, url : String?, defaultDrawable: Drawable? = null){
        imageLoader.load2(view.context,view,url,defaultDrawable)
    }

}
