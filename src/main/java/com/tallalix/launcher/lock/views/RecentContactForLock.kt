/*
 * Shows a lock-screen row of recent contacts in which tapping a filled slot opens the dialer with
 * that contact's number. getData checks the contact and call-log permissions, loads recent phone
 * entries on the IO dispatcher, then on the main thread sets visibility, replaces the shared
 * contact list and rebuilds the row. The shown flag, visibility and window focus together decide
 * when the "contact_card" event is reported. The container is only found in onFinishInflate;
 * before that, populateContacts adds nothing.
 */
package com.tallalix.launcher.lock.views

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.DDU.launcher.R
import com.tallalix.freemelite.common.debug.DebugUtil
import com.tallalix.launcher.lock.LeftEvent
import com.tallalix.launcher.lock.entry.ContactEntry
import com.tallalix.launcher.lock.utils.ContactUtils
import com.evvito.permissionx.PermissionX
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.JvmOverloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecentContactForLock @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var container: LinearLayout? = null
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Only replaced on the main thread in getData and read by index while building views.
     */
    private var contacts: CopyOnWriteArrayList<ContactEntry> = CopyOnWriteArrayList()
    private var shown = false

    private fun getEmptyView(): View {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        return inflater.inflate(R.layout.lock_recentview_item, null, false)
    }

    private fun createContactView(index: Int): View {
        val view = getEmptyView()
        // Indexing throws when index is not below contacts.size, so callers must check the bound
        // first, as populateContacts does.
        contacts[index]?.let { contact ->
            if (contact.icon != null) {
                view.findViewById<ImageView>(R.id.imageView).setImageBitmap(contact.icon)
            } else {
                view.findViewById<ImageView>(R.id.imageView)
                    .setImageDrawable(context.getDrawable(R.drawable.lock_default_contact))
            }

            view.findViewById<TextView>(R.id.textView).text = contact.contactName


            setContactClickListener(view, contact)
        }

        return view
    }

    private fun hasContactPermission(): Boolean {
        return PermissionX.hasPermissions(
            context.applicationContext,
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.READ_CALL_LOG
        )
    }

    private fun setContactClickListener(view: View, contact: ContactEntry) {
        view.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            val phone = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact.phoneNumber))
            context.startActivity(phone)
        }
    }

    // Always fills five slots; slots without a contact get an empty item.
    private fun populateContacts() {
        container?.removeAllViews()

        for (index in 0..4) {
            val view = if (index < contacts.size) {
                // Both casts require the root of lock_recentview_item to be a LinearLayout, since
                // its gravity is set below.
                createContactView(index) as LinearLayout
            } else {
                getEmptyView() as LinearLayout
            }

            // Middle slots get weight 2 and the two ends weight 1, a total of 8, so each end gets
            // 1/8 of the spare width and each middle slot 2/8.
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply { weight = 2f }

            if (index == 0) {
                layoutParams.weight = 1f
                view.gravity = Gravity.LEFT
            }

            if (index == 4) {
                layoutParams.weight = 1f
                view.gravity = Gravity.RIGHT
            }

            container?.addView(view, layoutParams)
        }
    }

    fun getData(afterPermission: Boolean = false) {
        // Without permission, the previous contacts and visibility stay as they were.
        if (!hasContactPermission()) {
            DebugUtil.e("wfh", "no contact or call log permission")
            return
        }
        scope.launch {
            val res = withContext(Dispatchers.IO) {
                ContactUtils().getRecentPhone(context)
            }

            withContext(Dispatchers.Main) {

                // The old visibility is kept so the event fires only on a GONE to VISIBLE change:
                // a refresh while already visible, or a change from INVISIBLE, reports nothing.
                val old = visibility

                // An empty result still clears the list, so all five slots are rebuilt as empty
                // items behind the hidden card.
                if (res.isEmpty()) visibility = View.GONE
                else {
                    visibility = View.VISIBLE
                    if (old == View.GONE) LeftEvent.showEvent(context, "contact_card")
                }

                contacts.clear()
                contacts.addAll(res)

                populateContacts()
            }
        }
    }

    fun hide() {
        shown = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Running work is cancelled here; the scope stays usable, so getData after reattaching
        // still launches its work.
        scope.coroutineContext.cancelChildren()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // With attachToRoot, inflate returns this view itself, so the lookups below search the
        // inflated children.
        val view: View = LayoutInflater.from(context).inflate(R.layout.lock_recentview, this)
        container = view.findViewById(R.id.container)
        view.findViewById<TextView>(R.id.lock_title).text =
            context.getString(R.string.recent_contact)
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Reports again each time the window regains focus while the card is visible and marked
        // shown.
        if (visibility == VISIBLE && shown && hasWindowFocus) {
            LeftEvent.showEvent(context, "contact_card")
        }
    }

    fun show() {
        shown = true
        // If the card is not yet visible, no event is reported here; getData reports it later when
        // results make the card appear.
        if (visibility == VISIBLE) {
            LeftEvent.showEvent(context, "contact_card")
        }
    }
}
