package es.garlelor.bgpostcodes;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheRegionsOfStatesCsv() {
        start();
        assertEquals("Regions", header());
        assertEquals(Arrays.asList("Varna", "Plovdiv", "Sofiya-grad"), rows());
    }
}
