/*
 * Loads a URL into an ImageView with Glide, using one drawable as both the placeholder and the
 * error image. When no drawable is passed, it falls back to ic_loading_placeholder.
 */
package e.b.e.k.image

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.StringUtils
import com.dalsalor.huli.R
import com.bumptech.glide.Glide

class ImageLoader {


    fun load2(context:Context,view: ImageView,url : String?, defaultDrawable: Drawable?){
        val d = defaultDrawable?:ContextCompat.getDrawable(view.context,R.drawable.ic_loading_placeholder)
        // An empty url skips Glide and shows the fallback drawable directly.
        if (StringUtils.isEmpty(url)) {
            view.setImageDrawable(d)
        } else {
            Glide.with(context)
                .load(url)
                .error(d)
                .placeholder(d)
                .into(view)

        }
    }
}
