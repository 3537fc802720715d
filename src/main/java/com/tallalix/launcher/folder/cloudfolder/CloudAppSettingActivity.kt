/*
 * Hosts the common-folder settings screen by overriding the base activity's initView. It sets
 * activity_setting_layout, installs the toolbar as the action bar with an up arrow, lets content
 * draw behind the system bars and puts a CommonFolderSwitchFragment into content_frame.
 */
package com.tallalix.launcher.folder.cloudfolder

import android.os.Bundle
import android.widget.Toolbar
import androidx.core.view.WindowCompat
import com.DDU.launcher.R
import com.android.launcher3.settings.SettingsActivity
import com.tallalix.launcher.folder.CommonFolderSwitchFragment

class CloudAppSettingActivity : SettingsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_setting_layout)
        val toolbar = findViewById<Toolbar>(R.id.action_bar)

        // Replaces only the left padding with toobar_padding_start and keeps the other three
        // sides.
        toolbar.setPadding(
           resources.getDimension(R.dimen.toobar_padding_start).toInt(),toolbar.paddingTop,toolbar.paddingRight,toolbar.paddingBottom
        )
        setActionBar(toolbar)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        // Runs only on a first start; after recreation the fragment manager restores the existing
        // fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = CommonFolderSwitchFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.content_frame, fragment)
                .commit()
        }
    }

}
