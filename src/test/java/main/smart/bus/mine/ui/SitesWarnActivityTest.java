/*
 * Checks the stop alert settings screen. Three rows each open a picker dialog, the chosen row
 * index is stored through AppInitHelper, and a newly built screen shows its labels from those
 * stored indexes.
 */
package main.smart.bus.mine.ui;

import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import main.smart.bus.common.util.AppInitHelper;
import main.smart.hy.TestEnv;

@RunWith(RobolectricTestRunner.class)
public class SitesWarnActivityTest {

    /** Picks row in the open picker and confirms it. */
    private static void pick(int row) {
        // Searches the latest dialog's whole window, because the wheel and its confirm button sit
        // in the dialog, not the screen. The button is matched by its shown text.
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) TestEnv.find(content, v -> v instanceof NumberPicker)).setValue(row);
        TestEnv.find(content, v -> v instanceof Button && "确定".contentEquals(((Button) v).getText())).performClick();
    }


    @Test
    public void eachPickerStoresItsChoiceAndShowsItsLabel() throws Exception {
        SitesWarnActivity a = Robolectric.buildActivity(SitesWarnActivity.class).setup().get();
        assertEquals("提前1站", a.binding.textviewSiteContent.getText().toString());

        a.binding.textviewSiteContent.performClick();
        pick(2);
        // Lets 310 ms of real time pass, not looper time, before the next row is tapped. The test
        // relies on the next tap being taken after that pause.
        Thread.sleep(310);
        a.binding.textviewZdName.performClick();
        pick(1);
        Thread.sleep(310);
        a.binding.textviewSxContent.performClick();
        pick(2);
        // The stored values are the picked row indexes. Row 2 of the stop picker shows as three
        // stops ahead, one more than the index.
        assertEquals(2, AppInitHelper.getStationIndex());
        assertEquals(1, AppInitHelper.getWarnZdIndex());
        assertEquals(2, AppInitHelper.getWarnSxIndex());
        assertEquals("提前3站", a.binding.textviewSiteContent.getText().toString());

        // A fresh screen reads the stored indexes back, so its labels show that the choices
        // outlive the screen that made them.
        SitesWarnActivity again = Robolectric.buildActivity(SitesWarnActivity.class).setup().get();
        assertEquals("提前3站", again.binding.textviewSiteContent.getText().toString());
        assertEquals("震动1次", again.binding.textviewZdContent.getText().toString());
        assertEquals("响铃3次", again.binding.textviewSxContent.getText().toString());
    }
}
