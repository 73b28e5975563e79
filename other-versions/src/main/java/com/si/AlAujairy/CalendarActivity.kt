/*
 * Rebuilds the calendar grid's children in a fixed order and decides which of its eight button
 * layouts show. Every button is hidden first, then the grid is emptied and refilled by index, so
 * each later insert at a low index pushes earlier views to the right. At the end button12 to
 * button42 stay hidden, button1 to button3 are visible and button4 is hidden again.
 */
package com.si.AlAujairy

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity

class CalendarActivity: AppCompatActivity() {
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        findViewById<LinearLayout>(R.id.button1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button2).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button3).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button4).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button12).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button22).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button32).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button42).visibility = View.GONE
        // The buttons are the grid's children, so they are looked up before it is emptied.
        val buttons = listOf(R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button12, R.id.button22, R.id.button32, R.id.button42)
            .associateWith { findViewById<LinearLayout>(it) }
        findViewById<GridLayout>(R.id.GridLayout1).removeAllViews()
        // These four end at positions 4 to 7, because the loop below inserts four views at indices
        // 0 to 3 ahead of them.
        findViewById<GridLayout>(R.id.GridLayout1).addView(buttons.getValue(R.id.button12),0)
        findViewById<GridLayout>(R.id.GridLayout1).addView(buttons.getValue(R.id.button22),1)
        findViewById<GridLayout>(R.id.GridLayout1).addView(buttons.getValue(R.id.button32),2)
        findViewById<GridLayout>(R.id.GridLayout1).addView(buttons.getValue(R.id.button42),3)
        buttons.getValue(R.id.button1).visibility = View.VISIBLE
        buttons.getValue(R.id.button2).visibility = View.VISIBLE
        buttons.getValue(R.id.button3).visibility = View.VISIBLE
        buttons.getValue(R.id.button4).visibility = View.VISIBLE

        val m: MutableMap<Int, View?> = LinkedHashMap()
        // Insert values
        m[1] = buttons.getValue(R.id.button2)
        m[0] = buttons.getValue(R.id.button1)
        // This undoes the VISIBLE set just above, so button4 keeps its slot in the grid order but,
        // as GONE, takes no space.
        buttons.getValue(R.id.button4).visibility = View.GONE
        m[3] = buttons.getValue(R.id.button4)
        m[2] = buttons.getValue(R.id.button3)
        // Iterate map elements; views are added in insertion order, not by key
        var i = 0
        // Keys are unused here; insertion order 1, 0, 3, 2 gives the final grid order button2,
        // button1, button4, button3, then button12 to button42.
        for ((key, value) in m) {
            findViewById<GridLayout>(R.id.GridLayout1)!!.addView(value!!, i)
            i++
        }
    }
}
