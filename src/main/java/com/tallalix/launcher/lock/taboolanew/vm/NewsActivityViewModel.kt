/*
 * Gives the news screen its tab list from the database: tabsFlow streams the tabs marked to show.
 * checkFirstInit seeds the table from the default_tab string array when no tabs are stored. The
 * seeding runs on the IO dispatcher inside viewModelScope, so it is cancelled with the view model.
 */
package com.tallalix.launcher.lock.taboolanew.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.DDU.launcher.R
import com.tallalix.launcher.lock.taboolanew.db.NewDatabase
import com.tallalix.launcher.lock.taboolanew.db.TabsDao
import com.tallalix.launcher.lock.taboolanew.db.TabsItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NewsActivityViewModel(application: Application) : AndroidViewModel(application) {
    val tabDao: TabsDao = NewDatabase.getDatabase(getApplication()).tabsDao()
    val tabsFlow = tabDao.getAllShowTabsFlow()

    fun checkFirstInit() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val allTabs = tabDao.getAllTabs()
                if (allTabs.isNullOrEmpty()) {
                    val tabs = getApplication<Application>().resources.getStringArray(R.array.default_tab)
                    val tabsItems: MutableList<TabsItem> = ArrayList()
                    // Each name keeps its array index as position and is shown, e.g. three names
                    // give positions 0, 1 and 2.
                    tabs.indices.forEach(){
                        val tab = tabs[it]
                        val tabsItem = TabsItem()
                        tabsItem.name = tab.toString()
                        tabsItem.position = it
                        tabsItem.show = 1
                        tabsItems.add(tabsItem)
                    }
                    // Clears the table before inserting, so the new rows are the only ones left.
                    tabDao.deleteAll()
                    tabDao.insertTabs(tabsItems)
                }
            }
        }
    }
}
