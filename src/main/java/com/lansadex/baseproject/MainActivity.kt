/*
 * Hosts the module home pages under a TabLayout. Each entry in pages pairs a tab title with a
 * constructor, so selecting a tab replaces the container with a new fragment built from that
 * constructor.
 */
package com.lansadex.baseproject

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.lansadex.module_beiwanglu.ui.BeiWangLuFragment
import com.lansadex.module_kaman_player2.XiuTuFragment
import com.lansadex.module_video_edit.VideoEditFragment

/** 启动页：底部标签切换各模块的首页 */
class MainActivity : AppCompatActivity() {
    private val pages = listOf<Pair<String, () -> Fragment>>(
        "备忘录" to ::BeiWangLuFragment,
        "修图" to ::XiuTuFragment,
        "视频剪辑" to ::VideoEditFragment,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val tabs = findViewById<TabLayout>(R.id.tabs)
        // The listener is attached before the tabs are added because adding the first tab selects
        // it, which shows the first page with no extra call.
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                supportFragmentManager.beginTransaction().replace(R.id.container, pages[tab.position].second()).commit()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
    }
}
