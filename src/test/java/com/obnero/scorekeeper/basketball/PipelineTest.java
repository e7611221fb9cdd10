package com.obnero.scorekeeper.basketball;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PipelineTest {
    @Test
    public void loadsAppName() {
        assertEquals("Basketball Score Keeper", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
