/*
 * Robolectric tests that call HomeViewModel's fetch methods, and one repository directly, against
 * StubBackend and check the LiveData values they publish. Before building the view model, setUp
 * points Constants.BASE_URL at StubBackend and sets the default locale to the ISO code ta;
 * tearDown sets it back to English. await drains the main looper until a LiveData holds a value,
 * so each fetch is followed by await or by a similar polling loop. Offers reach the server through
 * its POST endpoint, and postTodaysSale is package-visible so other tests can post the same offer.
 */
package com.bravalia.hindicalender.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.bravalia.hindicalender.Utilis.Constants;
import com.bravalia.hindicalender.dailyshare.data.CategoryPostRepository;
import com.bravalia.hindicalender.dailyshare.data.model.response.Categories;
import com.bravalia.hindicalender.dailyshare.network.rest.ResponseListner;
import com.bravalia.hindicalender.offer.CurrentCalendarItem;
import com.hindicalendar.banner_lib.model.BannerData;
import com.hindicalender.horoscope_lib.model.HoroscopeResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import backend.StubBackend;

/**
 * The plain Application replaces the app's own Application class, so none of the app's start-up
 * code runs, and the view model is built on this bare instance.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeServerDataTest {
    private HomeViewModel viewModel;

    @Before
    public void setUp() {
        Constants.BASE_URL = StubBackend.start();
        // The locale is set before the view model is built, so anything it reads from
        // Locale.getDefault() during construction sees ta.
        Locale.setDefault(new Locale("ta"));
        viewModel = new HomeViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        Locale.setDefault(Locale.ENGLISH);
    }

    /**
     * Polls up to 100 times with 30 ms sleeps, draining the main looper each time so that posted
     * values are delivered. It returns null instead of failing when nothing arrives, so the
     * caller's next dereference or assertion is what fails.
     */
    static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 100 && data.getValue() == null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void cardsGetTheServersDataForTheLanguage() throws Exception {
        viewModel.fetchBanners(null, "ta", "com.chennai.tamilcalender");
        List<BannerData> banners = await(viewModel.banners);
        // The counts, link and image URL expected here are those of StubBackend's banner data.
        assertEquals(3, banners.size());
        assertEquals("contest;7;Festival quiz", banners.get(2).link);
        assertEquals("http://127.0.0.1/banner/holiday2.png", banners.get(1).image.getImage2());

        // No fetch is called for godList before it is awaited.
        assertEquals("முருகன்", await(viewModel.godList).get(1).godName);

        viewModel.fetchHoroscope(null, "", "com.chennai.tamilcalender", "ta", "17-12-2026");
        HoroscopeResponse today = await(viewModel.horoscope);
        assertEquals(12, today.list.size());
        assertEquals(12, today.en_list.size());
        assertTrue(today.en_list.get(0).rashiDescription.endsWith("."));
        // Clearing the value makes the next await wait for the response for the 18th, instead of
        // returning the 17th's at once.
        viewModel.horoscope.setValue(null);
        viewModel.fetchHoroscope(null, "", "com.chennai.tamilcalender", "ta", "18-12-2026");
        // Different dates must give different text for the first entry of list.
        assertNotEquals(today.list.get(0).rashiDescription, await(viewModel.horoscope).list.get(0).rashiDescription);

        viewModel.fetchMenuPromotion();
        assertEquals("com.example.mantras", await(viewModel.getMenuPromotion()).getAppToPromoteObject().getBundleId());

        // The repository reports through callbacks, so a latch of one is counted down on success
        // or on failure. A failure leaves the reference null, and the last assertion then throws.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Categories> categories = new AtomicReference<>();
        CategoryPostRepository.Companion.getCategoryPostRepository().getCategories(new ResponseListner<Categories>() {
            @Override
            public void onSuccess(Categories response) {
                categories.set(response);
                done.countDown();
            }

            @Override
            public void onFailure(Throwable throwable) {
                done.countDown();
            }
        }, "hi");
        // A false result after 5 seconds means neither callback ran.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals("सुप्रभात", categories.get().getData().get(0).getName());
    }

    @Test
    public void festivalOfferIsActiveOnlyWithinItsDays() throws Exception {
        // Today as MM-dd, the form the offer's from and to fields take.
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        // An offer for another package that is valid today must not become the festival offer, and
        // the first result may be null.
        post("{\"pkg\":\"com.other.app\",\"title\":\"Other\",\"description\":\"x\",\"from\":\"" + today + "\",\"to\":\"" + today + "\",\"images\":[]}");
        viewModel.fetchFestivalOffer(RuntimeEnvironment.getApplication());
        CurrentCalendarItem first = await(viewModel.festivalOffer);
        assertNotEquals("Other", first == null ? null : first.getTitle());
        postTodaysSale();
        // Cleared so that await waits for the refetch after the sale was posted.
        viewModel.festivalOffer.setValue(null);
        viewModel.fetchFestivalOffer(RuntimeEnvironment.getApplication());
        CurrentCalendarItem offer = await(viewModel.festivalOffer);
        assertTrue(offer.isActive());
        assertEquals("Today sale", offer.getTitle());
        // Only the end of the start date is checked, so whatever comes before the MM-dd part is
        // not compared.
        assertTrue(offer.getStartDate().endsWith(today + " 00:00:00"));
    }

    @Test
    public void unreachableServerGivesNoData() throws Exception {
        // A local address where the test expects the connection to fail.
        Constants.BASE_URL = "http://127.0.0.1:9/";
        // A non-null value is set first so the loop can wait for it to become null; a failed fetch
        // must clear the horoscope rather than keep the old value.
        viewModel.horoscope.setValue(new HoroscopeResponse());
        viewModel.fetchHoroscope(null, "", "com.chennai.tamilcalender", "ta", "17-12-2026");
        // Polls like await, but waits for null instead.
        for (int i = 0; i < 100 && viewModel.horoscope.getValue() != null; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(viewModel.horoscope.getValue());
    }

    /** The one active offer the home tests post, so that their order does not matter. */
    static void postTodaysSale() throws Exception {
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        // The window runs from today to tomorrow, so today lies inside it.
        String tomorrow = java.time.LocalDate.now().plusDays(1).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        post("{\"pkg\":\"com.chennai.tamilcalender\",\"title\":\"Today sale\",\"description\":\"Half price\",\"from\":\"" + today + "\",\"to\":\"" + tomorrow + "\",\"images\":[{\"imageUrl\":\"http://127.0.0.1/o.png\"}]}");
    }

    private static void post(String json) throws Exception {
        // Each post opens a new connection and writes the body as UTF-8. Asking for the response
        // code completes the request, and the test fails unless the server answers 200.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(StubBackend.start() + "home/offer").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
    }
}
