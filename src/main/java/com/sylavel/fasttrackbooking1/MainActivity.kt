/*
 * Hosts the navigation graph in nav_host_fragment and binds the drawer's NavigationView to its
 * NavController, so a drawer item whose id matches a destination navigates there.
 * openLayoutBehaviour opens the drawer from the start edge on request.
 */
package com.sylavel.fasttrackbooking1

import android.os.Bundle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import com.sylavel.fasttrackbooking1.activities.BaseActivity

/** Main screen: the nav graph (agent, feeder, scanner) with the drawer that leads to each. */
class MainActivity : BaseActivity() {
    /**
     * Set in onCreate, so openLayoutBehaviour must not run before onCreate has finished.
     */
    private lateinit var drawerLayout: DrawerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        drawerLayout = findViewById(R.id.drawer_layout)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        findViewById<NavigationView>(R.id.nav_view).setupWithNavController(navHost.navController)
    }

    fun openLayoutBehaviour() = drawerLayout.openDrawer(GravityCompat.START)
}
