/*
 * Backs a grid with SimpleShortcut entries. getView inflates or reuses a SimpleShortcutTextView,
 * lets the shortcut initialise it, fills in icon, text, id and tag, and routes clicks back to this
 * adapter. onClick finds the shortcut through the tag, runs its action and then speaks the view's
 * content description. viewDetachedAction lets every shortcut release what it set up in initView.
 */
package com.tallalix.launcher.simple

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.DDU.launcher.R

class ShortcutAdapter : BaseAdapter(), View.OnClickListener {
    val list = mutableListOf<SimpleShortcut>()
    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): Any {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.context).inflate(R.layout.simple_shortcut_icon, null)
        }
        val shortcutView = convertView as SimpleShortcutTextView
        val shortcut = list[position]
        shortcut.initView(shortcutView)
        shortcutView.setIconRes(shortcut.iconRes)
        shortcutView.setText(shortcut.titleRes)
        shortcutView.setOnClickListener(this)
        shortcutView.id = shortcut.id
        // onClick relies on this tag to find the shortcut, so it is set on every bind, including
        // for reused views.
        shortcutView.tag = shortcut
        return convertView
    }

    override fun onClick(v: View) {
        val shortcut = v.tag
        if (shortcut is SimpleShortcut) {
            shortcut.onClick(v)
        }
        TTS.speak(v.contentDescription)
    }

    fun viewDetachedAction() {
        for (item in list) {
            item.destroyView()
        }
    }
}
