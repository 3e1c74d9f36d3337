/*
 * Loads emoji definitions from an XML asset into a map from file name to tag, using a SAX handler
 * that records each Emoticon element. Lookups then read that map.
 */
package com.dalsalor.zero.main.im.helper

import android.content.Context
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler
import java.util.HashMap

class EmojiXmlLoader {
    companion object {
        val INSTANCE by lazy {
            EmojiXmlLoader()
        }
    }

    /**
     * Filled only by loadEmojiXml. Repeated loads add to it, and a later entry with the same file
     * name replaces the earlier one.
     */
    private val emojiTag by lazy { hashMapOf<String, String>() }

    fun getEmojiTagsOrNull(): HashMap<String, String>? {
        // Null means nothing has been loaded yet or the asset held no Emoticon entries.
        return if (emojiTag.size > 0) {
            emojiTag
        } else {
            null
        }
    }

    /**
     * Reverse lookup that scans all entries. It returns the first file name whose tag matches, or
     * an empty string when none does.
     */
    fun findFileName(tag: String): String? {
        emojiTag.forEach {
            if (it.value == tag) {
                return it.key
            }
        }
        return ""
    }

    fun loadEmojiXml(context: Context, assetPath: String) {
        val am = context.assets
        am.open(assetPath).use { inputStream ->
            // The platform's SAX parser (android.util.Xml.parse needs the native expat, absent off-device).
            SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().parse(inputStream, EmojiTagHandler())
        }
    }

    inner class EmojiTagHandler : DefaultHandler() {
        override fun startElement(
            uri: String?,
            localName: String,
            qName: String?,
            attributes: Attributes
        ) {
            val tagName = localName
            if (tagName == "Emoticon") {
                val tag = attributes.getValue(uri, "Tag")
                val fileName = attributes.getValue(uri, "File")
                emojiTag[fileName] = tag
            }
        }
    }
}
