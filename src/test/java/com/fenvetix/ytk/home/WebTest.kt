/*
 * Robolectric tests, in native graphics mode, for the in-app web page and its JavaScript bridge.
 * The first test opens the income-detail page and then calls the bridge's methods directly,
 * without going through the page's script. It checks dialing, proxied ajax in text and stream
 * form, opening and closing pages, going home and the merchant query, through started intents and
 * the fragment on top. The second test walks a QR scan from the gallery. FakeMediaStore answers
 * the media store authority, so the crop output uri resolves to a file path. qrPng writes a QR
 * image to that path, and the decoded text must come back through the bridge's completion handler.
 */
package com.fenvetix.ytk.home

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.fenvetix.ytk.R
import com.fenvetix.ytk.TestSupport
import com.fenvetix.ytk.TestSupport.waitUntil
import com.fenvetix.ytk.api.ApiService
import com.fenvetix.ytk.home.HomeScreens.loaded
import com.fenvetix.ytk.home.HomeScreens.texts
import com.fenvetix.ytk.home.HomeScreens.top
import com.fenvetix.ytk.home.HomeScreens.url
import com.fenvetix.ytk.ui.MainFragment
import com.fenvetix.ytk.ui.home.merchant.MerchantFragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.velrorio.base.basic.QRCodeFragment
import com.velrorio.base.basic.WebFragment
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import wendu.dsbridge.CompletionHandler
import java.io.File
import java.io.FileOutputStream

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WebTest {

    @After
    fun end() = TestSupport.end()

    /** The gallery's media store: rows inserted keep their file path (the DATA column). */
    class FakeMediaStore : ContentProvider() {
        // Position i holds the path of row id i + 1. Ids start at 1 and grow with each insert.
        // delete removes nothing, so an id stays valid for the whole test.
        private val paths = ArrayList<String>()
        override fun onCreate() = true
        // Throws on null values because of `!!`. The returned id is the new list size, so the
        // third insert yields a uri ending in /3.
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            paths.add(values!!.getAsString(MediaStore.MediaColumns.DATA))
            return ContentUris.withAppendedId(uri, paths.size.toLong())
        }

        // Ignores the projection, selection and sort order, and returns one row holding the DATA
        // path for the uri's id: id 3 reads paths[2]. An id of 0, or one never inserted, throws
        // IndexOutOfBoundsException.
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(paths[ContentUris.parseId(uri).toInt() - 1])) }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /**
     * Encodes the text into a 300×300 ZXing bit matrix, copies every module into a black or white
     * pixel, then writes the bitmap as a PNG to the given file.
     */
    private fun qrPng(text: String, file: File) {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // `matrix[x, y]` is BitMatrix.get(x, y); a set bit is a dark module.
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun aPageLoadsItsUrlWithItsTitleAndItsBridgeActsForIt() {
        val (main, home) = HomeScreens.home()
        home.mBinding.tvIncomeDetail.performClick()
        val web = top<WebFragment>(main)
        // The URL must start with the web path plus "flow/flow?", so the parameters come after the
        // question mark.
        assertTrue(loaded(web).startsWith(ApiService.API_SERVER_URL.webPath + "flow/flow?"))
        assertTrue(texts(web.requireView()).contains("收益明细"))
        // A bridge instance built on this fragment, so each call acts for this page.
        val bridge = web.JsBridge()

        // A phone field must produce an ACTION_DIAL intent whose data is a tel: uri of that
        // number.
        bridge.htkCall(JSONObject("""{"phone":"95588"}"""), CompletionHandler { })
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:95588", dial.dataString)

        var answer: Any? = null
        // The request runs asynchronously, and the handler receives a JSON string carrying
        // statusCode and responseText, which is why the test polls for it.
        bridge.onAjaxRequest(JSONObject().put("method", "GET").put("url", TestSupport.server.baseUrl() + "notice/unread"), CompletionHandler { answer = it })
        waitUntil("ajax answer") { answer != null }
        val reply = JSONObject(answer as String)
        assertEquals(200, reply.getInt("statusCode"))
        assertTrue(JSONObject(reply.getString("responseText")).has("unRead"))
        // a stream answer carries the body's own bytes, base64-encoded
        answer = null
        // Same URL as the text request, so the decoded bytes can be checked for the same unRead
        // field.
        bridge.onAjaxRequest(JSONObject().put("method", "GET").put("responseType", "stream").put("url", TestSupport.server.baseUrl() + "notice/unread"), CompletionHandler { answer = it })
        waitUntil("stream answer") { answer != null }
        val bytes = android.util.Base64.decode(JSONObject(answer as String).getString("responseText"), android.util.Base64.DEFAULT)
        assertTrue(JSONObject(String(bytes)).has("unRead"))

        // A URL carrying nativeBar=0; the assertions below expect the new page to have needTitle
        // false and no tool bar.
        bridge.openNewPage(JSONObject("""{"url":"https://activity.example/rules?nativeBar=0"}"""))
        val next = top<WebFragment>(main)
        // openNewPage must push a new fragment rather than reload the current one.
        assertTrue(next !== web)
        assertEquals("https://activity.example/rules?nativeBar=0", url(next))
        assertFalse(next.requireArguments().getBoolean("needTitle", true))
        waitUntil("page without the title bar") { next.view?.findViewById<View>(R.id.tool_bar)?.visibility == View.GONE }
        // The first page keeps its tool bar, so hiding it applies only to the new page.
        assertEquals(View.VISIBLE, web.requireView().findViewById<View>(R.id.tool_bar).visibility)
        // Calling goBack from the new page pops it and leaves the first page on top again.
        next.JsBridge().goBack(JSONObject())
        assertTrue(top<WebFragment>(main) === web)
        bridge.goHome(JSONObject())
        top<MainFragment>(main)

        // the merchant query replaces the page: merchants on top of the main screen
        home.mBinding.tvIncomeDetail.performClick()
        top<WebFragment>(main).JsBridge().goToMerchantQuery(JSONObject())
        top<MerchantFragment>(main)
        // Back from the merchant list lands directly on MainFragment, with no web page left in
        // between.
        main.onBackPressed()
        top<MainFragment>(main)
    }

    // Decoding the picture file needs "--add-opens java.base/java.io=ALL-UNNAMED" in surefire's argLine
    // (Robolectric's native BitmapFactory); without it the decode thread fails.
    @Test
    fun aQrCodePickedFromTheGalleryIsHandedBackToThePage() {
        // Registers FakeMediaStore under MediaStore.AUTHORITY, so content resolver inserts and
        // queries on media uris reach it during the crop step.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        val (main, home) = HomeScreens.home()
        // Both permissions are granted before the scan screen opens.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        home.mBinding.tvTransDetail.performClick()
        val web = top<WebFragment>(main)
        var answer: Any? = null
        // The tips text must appear on the scan screen. `answer` stays null until the scan result
        // is handed back.
        web.JsBridge().htkQrCode(JSONObject("""{"tips":"扫描商户码"}"""), CompletionHandler { answer = it })

        val scan = top<QRCodeFragment>(main)
        assertEquals("扫描商户码", scan.mBinding.tvTip.text.toString())
        scan.mBinding.ivGallery.performClick()
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answers the gallery pick with a content uri for an image, as if the user had chosen one.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://media/external/images/media/77")))
        // After the pick, the app starts a crop for result and passes the output location in
        // EXTRA_OUTPUT.
        val crop = shadowOf(main).nextStartedActivityForResult
        val output = crop.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output uri is one the app inserted into FakeMediaStore. Querying it returns the file
        // path, and the QR image is written there for the app to decode.
        main.contentResolver.query(output, null, null, null, null)!!.use {
            it.moveToFirst()
            qrPng("HTK-POS-000123", File(it.getString(0)))
        }
        // The crop finishes OK with an empty intent; the picture is taken from the output file,
        // not from the result data.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent())
        waitUntil("scan result") { answer != null }
        // The answer is a JSONObject whose "results" array holds the decoded text first.
        assertEquals("HTK-POS-000123", (answer as JSONObject).getJSONArray("results").getString(0))
        // After the scan, the scan screen is gone and the same web page is on top again.
        assertTrue(top<WebFragment>(main) === web)
    }
}
