/*
 * Unit tests, run under Robolectric so Android classes work, for the core models and helpers. They
 * cover JSON models that fall back to defaults, an API envelope and result parser that tolerates
 * malformed text, a stream-to-Drawable loader, predicate and equivalence combinators, and hex
 * conversion. Each test builds its input inline and checks the getters, and no state is shared
 * between tests.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// JSON keys are the hex tokens that CryptoBox's stand-in hands back.
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    @Test
    public void announcementReadsValuesWithDefaults() throws Exception {
        // Only two keys are supplied. Int fields missing from the object must read as 0, the
        // missing message as "" rather than null, and a null object must give null instead of
        // throwing.
        Announcement announcement = Announcement.fromJson(new JSONObject()
                .put("2EA925A154DD38434C27599300333512", 7).put("822AEC1F8711C86C", "Title"));
        assertEquals(7, announcement.getId());
        assertEquals("Title", announcement.getTitle());
        assertEquals(0, announcement.getPriority());
        assertEquals("", announcement.getMessage());
        assertNull(Announcement.fromJson(null));
    }

    @Test
    public void announcementListKeepsOrderSkipsNonObjectsAndKeepsNullApartFromEmpty() throws Exception {
        // A bare number sits between the two objects and must be dropped, so item 1 of the result
        // comes from the third array element. The expectations below keep an explicit JSON null
        // (read back as null) apart from an explicit empty string (read back as "").
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put("822AEC1F8711C86C", "first").put("70966DBAA476F50B", JSONObject.NULL))
                .put(5)
                .put(new JSONObject().put("822AEC1F8711C86C", "").put("7D220898AA3E11C9", 2));
        AnnouncementList list = AnnouncementList.fromJson(new JSONObject().put("AE94B1FDF788E016", entries));
        assertEquals(2, list.getItems().size());
        assertEquals("first", list.getItems().get(0).getTitle());
        assertNull(list.getItems().get(0).getMessage());
        assertNull(list.getItems().get(0).getButtonText());
        assertEquals("", list.getItems().get(1).getTitle());
        assertEquals(2, list.getItems().get(1).getType());
        // Both a missing list key and a list key holding a number must give an empty item list,
        // not null and not an exception.
        assertTrue(AnnouncementList.fromJson(new JSONObject()).getItems().isEmpty());
        assertTrue(AnnouncementList.fromJson(new JSONObject().put("AE94B1FDF788E016", 3)).getItems().isEmpty());
    }

    @Test
    public void apiResponseParsesEnvelopeAndResult() {
        // The success flag arrives as 1 and reads as true, and the nested object becomes the
        // ApiResult with code 1 and message "ok".
        ApiResponse response = ApiResponse.parse("{\"B80AF01E3FFF56FD\":1,\"FE4893123C5D6FDA\":123,"
                + "\"67601CAEB8BD6A2A\":{\"464882E38882D524\":1,\"FD381358665D4B1D\":\"ok\"}}");
        assertTrue(response.isSuccess());
        assertEquals(123, response.getTimestamp());
        assertEquals(1, response.getResult().getCode());
        assertEquals("ok", response.getResult().getMessage());

        // With the flag 0 and no nested object, the timestamp is still read and getResult gives
        // null.
        ApiResponse noResult = ApiResponse.parse("{\"B80AF01E3FFF56FD\":0,\"FE4893123C5D6FDA\":9}");
        assertFalse(noResult.isSuccess());
        assertEquals(9, noResult.getTimestamp());
        assertNull(noResult.getResult());

        // Truncated JSON must not throw: the parse falls back to code 0 and a null message.
        ApiResult malformed = ApiResult.parse("{\"464882E38882D524\":");
        assertEquals(0, malformed.getCode());
        assertNull(malformed.getMessage());
    }

    @Test
    public void tagAndUsageStatsRead() throws Exception {
        assertEquals("pvz", Tag.fromJson(new JSONObject().put("BE295176021BD4EF", "pvz")).getName());
        assertEquals("", Tag.fromJson(new JSONObject()).getName());

        // Each counter gets a distinct value from 1 to 5, so a swapped key or getter shows up as a
        // mismatch in the compared arrays.
        UsageStats stats = UsageStats.parse("{\"A2ECDE587D1C7C48A4AC4061647F0717\":1,\"8EDEDB9AAAB6D41F3CD996783F11F229\":2,"
                + "\"C8721ECEE5722052F77953B9C62900B67F6949A18A9841C7\":3,\"417AFA8C45487ECE\":4,"
                + "\"8EDEDB9AAAB6D41F59A4B53E0ECF6732\":5}");
        assertArrayEquals(new int[] {1, 2, 3, 4, 5}, new int[] {stats.getSessionCount(), stats.getUsageDays(),
                stats.getUsageTime(), stats.getLastUsed(), stats.getIgnoredCount()});
        // "{" cannot be parsed, so all five getters must read 0, matching the all-zero new int[5].
        UsageStats malformed = UsageStats.parse("{");
        assertArrayEquals(new int[5], new int[] {malformed.getSessionCount(), malformed.getUsageDays(),
                malformed.getUsageTime(), malformed.getLastUsed(), malformed.getIgnoredCount()});
    }

    @Test
    public void drawableLoaderGivesImageOfItsSize() {
        // A real 3x2 PNG is encoded in memory, and the decoded Drawable must report the same
        // 3-wide, 2-high intrinsic size.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Drawable drawable = DrawableLoader.load(new ByteArrayInputStream(png.toByteArray()));
        assertEquals(3, drawable.getIntrinsicWidth());
        assertEquals(2, drawable.getIntrinsicHeight());
    }

    @Test
    public void predicatesAndEquivalences() {
        Predicate equalsA = new EqualsPredicate("a");
        assertTrue(equalsA.test("a"));
        assertFalse(equalsA.test("b"));
        // NotPredicate inverts the wrapped result: equalsA gives true for "a", so the wrapper
        // gives false.
        assertFalse(new NotPredicate(equalsA).test("a"));

        // With a null target, HelperEquivalence must match a tested null and reject "x", so it has
        // to accept null on either side without throwing.
        assertTrue(new EquivalencePredicate(new HelperEquivalence(), null).test(null));
        assertFalse(new EquivalencePredicate(new HelperEquivalence(), null).test("x"));
        assertTrue(new EquivalencePredicate(new StaticEquivalence(), "x").test("x"));
        // Testing null against the non-null target "x" must give false rather than a
        // NullPointerException.
        assertFalse(new EquivalencePredicate(new StaticEquivalence(), "x").test(null));
        // ReverseEquivalence calls equals on the tested value, so a null target is no error.
        assertFalse(new EquivalencePredicate(new ReverseEquivalence(), null).test("x"));
        assertTrue(new EquivalencePredicate(new ReverseEquivalence(), "x").test("x"));
    }

    @Test
    public void keyedCipherHexRoundTrip() throws Exception {
        // 0xff is stored as the byte -1 and must still print as "ff" with no sign extension; the
        // reverse call gets upper-case hex and must give back the same three bytes.
        byte[] bytes = {0x10, (byte) 0xff, 0x7f};
        assertEquals("10ff7f", KeyedCipher.bytesToHex(bytes));
        assertArrayEquals(bytes, KeyedCipher.hexToBytes("10FF7F"));
    }
}
