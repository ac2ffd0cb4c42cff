package app.listeners;

import static org.junit.Assert.assertEquals;

import com.lanrovia.lyricalstatus.Activity.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiUrlsTest {

    @Test
    public void urlsStandOnTheRootHomeReadsFromUrlRoot() throws Exception {
        String root = ApiServer.start();
        assertEquals(root + "category.php", ApiUrls.categoryUrl);
        assertEquals(root + "video.php", ApiUrls.videoUrl);
        assertEquals(root + "search.php", ApiUrls.searchUrl);
        assertEquals(root + "view.php", ApiUrls.viewUrl);
    }
}
