/*
 * Turns emoji image assets into paged picker data and into inline image spans in chat text.
 * loadEmojiPages lists the asset folder and orders the images by the number in each file name. The
 * two span methods find bracketed tokens, ask EmojiXmlLoader for the matching file name and draw
 * that asset through getEmojiDrawable. getEmojiDrawable and loadEmojiBitmap share emojiCache,
 * keyed by asset path: a miss decodes the file and stores the bitmap for later lookups.
 */
package app.chat.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ImageSpan
import android.util.Log
import androidx.collection.LruCache
import app.util.StringUtils
import com.dalsalor.zero.bean.im.EmojiBean
import com.dalsalor.zero.main.im.helper.EmojiXmlLoader
import java.io.InputStream
import java.util.regex.Pattern

object EmojiHelper {
    /**
     * Orders emojis by ascending index, so files sort by number. For example, index 2 comes before
     * 10, whereas sorting by name would put "emoji_10" before "emoji_2".
     */
    class EmojiIndexComparator : Comparator<EmojiBean> {
        override fun compare(o1: EmojiBean, o2: EmojiBean): Int {
            return o1.index.compareTo(o2.index)
        }
    }


    /**
     * Returns pages of 28 items each: 27 emoji or blank slots, followed by the delete entry with
     * index -1. Blank fillers have an empty name and index -2. If no assets are listed, the result
     * is an empty list.
     */
    fun loadEmojiPages(context: Context): List<List<EmojiBean>> {
        val pages = ArrayList<List<EmojiBean>>()
        // 1、获取所有的emoji
        val emojiNames = context.assets.list("emoji/default")
        if (emojiNames != null) {
            // 筛掉删除图标
            val regularEmojiNames = ArrayList<String>()
            for (name in emojiNames) {
                // Any name containing "delete" is dropped here, because the delete entry is added
                // back at the end of every page instead.
                if (!name.contains("delete")) {
                    regularEmojiNames.add(name)
                }
            }
            // 2、生成emoji列表
            val emojis = ArrayList<EmojiBean>()
            for (name in regularEmojiNames) {
                // The index is the text between the first "_" and the first ".", so "emoji_12.png"
                // gives 12. A name that does not have this shape makes toInt throw.
                val index =
                    name.subSequence(name.indexOf("_") + 1, name.indexOf(".")).toString().toInt()
                val emoji = EmojiBean(name, index)
                emojis.add(emoji)
            }
            val sortedEmojis = emojis.sortedWith(EmojiIndexComparator())

            // 3、分页
            var page = ArrayList<EmojiBean>()
            for (k in sortedEmojis.indices) {
                page.add(sortedEmojis[k])
                Log.e("EmojiHelper", "EmojiHelper")
                // On the last emoji the page is padded with blanks up to 27, so the final page has
                // the same layout as full ones. For example, 30 emojis give one full page and a
                // second page with 3 emojis and 24 blanks, and each page ends with the delete
                // entry.
                if (k == sortedEmojis.size - 1) {
                    while (page.size < 27) {
                        page.add(EmojiBean("", -2))
                    }
                }
                if (page.size >= 27) {
                    page.add(EmojiBean("emoji_delete.png", -1))
                    pages.add(page)
                    page = ArrayList()
                }
            }
        }

        return pages
    }

    /**
     * Holds at most 1024 bitmaps, because sizeOf is not overridden and each entry counts as one.
     * When an entry is evicted or replaced by a different bitmap, the old bitmap is recycled.
     */
    val emojiCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(1024) {
        override fun entryRemoved(
            evicted: Boolean,
            key: String,
            oldValue: Bitmap,
            newValue: Bitmap?
        ) {
            if (oldValue != newValue) {
                oldValue.recycle()
            }
        }
    }

    fun getEmojiPattern(): String {
        // Matches "[" followed by 1 to 10 characters, none of which is "[", and then "]", for
        // example "[smile]". Longer bracketed text does not match.
        return "\\[[^\\[]{1,10}\\]"
    }

    fun spanEmojisInRange(context: Context, editable: Editable, start: Int, count: Int) {
        // Nothing is done if the range is empty or runs past the end of the text.
        if (count <= 0 || editable.length < start + count) {
            return
        }

        val textToSpan = editable.subSequence(start, start + count)
        val matcher = Pattern.compile(getEmojiPattern()).matcher(textToSpan)
        while (matcher.find()) {
            // Matcher offsets are relative to textToSpan, so start is added to place the span in
            // editable. For example, start 5 and a match at 0..7 give a span at 5..12.
            val spanStart = matcher.start() + start
            val spanEnd = matcher.end() + start
            val emojiString = editable.subSequence(spanStart, spanEnd).toString()
            val emojiFileName = EmojiXmlLoader.INSTANCE.findFileName(emojiString)
            // Tokens without a mapped file name stay as plain text.
            if (StringUtils.isNotEmpty(emojiFileName)) {
                // The drawable is shown at 45% of its intrinsic size, so 96 px becomes 43 px, and
                // it is aligned to the bottom of the line.
                val img = EmojiHelper.getEmojiDrawable(context, "emoji/default/$emojiFileName")
                // 对图片进行缩放
                img.setBounds(
                    0,
                    0,
                    (0.45f * img.intrinsicWidth).toInt(),
                    (0.45f * img.intrinsicHeight).toInt()
                )

                val span = ImageSpan(img, ImageSpan.ALIGN_BOTTOM)
                editable.setSpan(span, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /**
     * Spans are set on a new SpannableString built from text, and that string is returned. Empty
     * input yields an empty SpannableString.
     */
    fun spanEmojis(context: Context, text: SpannableString): SpannableString? {
        var text = text
        if (TextUtils.isEmpty(text)) {
            text = SpannableString("")
        }
        val span = SpannableString(text)
        val emojiMatcher = Pattern.compile(getEmojiPattern()).matcher(text)
        while (emojiMatcher.find()) {
            val start = emojiMatcher.start()
            val end = emojiMatcher.end()
            val emojiString = text.subSequence(start, end).toString()
            // 根据[微笑] 找到相应的表情
            val emojiFileName = EmojiXmlLoader.INSTANCE.findFileName(emojiString)
            if (StringUtils.isNotEmpty(emojiFileName)) {
                val img = EmojiHelper.getEmojiDrawable(context, "emoji/default/$emojiFileName")
                // 对图片进行缩放
                img.setBounds(
                    0,
                    0,
                    (0.45f * img.intrinsicWidth).toInt(),
                    (0.45f * img.intrinsicHeight).toInt()
                )

                val imageSpan = ImageSpan(img, ImageSpan.ALIGN_BOTTOM)
                span.setSpan(imageSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return span
    }

    /**
     * A cache hit reuses the stored bitmap. On a miss, loadEmojiBitmap decodes the asset and puts
     * it into emojiCache for the next lookup.
     */
    fun getEmojiDrawable(context: Context, path: String): Drawable {
        val bitmap = emojiCache[path]
        if (bitmap == null) {
            val newBitmap = loadEmojiBitmap(context, path)
            return BitmapDrawable(context.resources, newBitmap)
        }
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Returns null if the asset cannot be opened or decoded, and only bitmaps that decode
     * successfully are cached. The stream is closed in finally on every path.
     */
    fun loadEmojiBitmap(context: Context, path: String): Bitmap? {
        var ins: InputStream? = null
        try {
            val res = context.resources

            val options = BitmapFactory.Options()
            // The image is treated as authored at density 240 and is scaled by BitmapFactory to
            // the screen's densityDpi.
            options.inDensity = 240
            options.inScreenDensity = res.displayMetrics.densityDpi
            options.inTargetDensity = res.displayMetrics.densityDpi
            ins = context.assets.open(path)

            val bitmap = BitmapFactory.decodeStream(ins, Rect(), options)
            if (bitmap != null) {
                emojiCache.put(path, bitmap)
            }
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ins?.close()
        }

        return null
    }
}
