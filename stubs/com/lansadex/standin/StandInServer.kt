// Stand-in for the app's remote servers (not reachable here): the matting API that PTuService calls and the sticker
// host. One HTTP server on loopback, at the port of the one setting R.string.server_url; started by AppStart and tests.
package com.lansadex.standin

import android.content.Context
import com.lansadex.baseproject.R
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.URI
import javax.imageio.ImageIO
import kotlin.math.abs

object StandInServer {
    /** Sticker host: every `*.png` under this path is a placeholder PNG, 64x64 in one light colour taken from its name. */
    const val STICKER_PATH = "sticker/"
    private var server: HttpServer? = null

    /** Starts the server once; when the port is taken an earlier start (another test sandbox) already serves it. */
    @Synchronized
    fun start(context: Context) {
        if (server != null) return
        val url = URI(context.getString(R.string.server_url))
        server = runCatching { HttpServer.create(InetSocketAddress(url.host, url.port), 0) }.getOrNull()?.apply {
            createContext("/matting") { it.use(::matting) }
            createContext("/$STICKER_PATH") { it.use(::sticker) }
            createContext("/resource/common/tiezhi2/") { it.use(::sticker) } // the video stickers' path (StickerPage)
            start()
        }
    }

    /** Stops serving (the host unreachable) until the next [start]. */
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, body.size.toLong())
        ex.responseBody.write(body)
    }

    private fun png(image: BufferedImage) = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

    private fun sticker(ex: HttpExchange) {
        if (!ex.requestURI.path.endsWith(".png")) return send(ex, 404, "text/plain", "not found".toByteArray())
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB)
        val color = Color.HSBtoRGB((ex.requestURI.path.hashCode() and 0xFFFF) / 65536f, 0.45f, 0.95f)
        for (y in 0 until 64) for (x in 0 until 64) image.setRGB(x, y, color)
        send(ex, 200, "image/png", png(image))
    }

    /** POST multipart (header APIKEY, part "file" with an image): the image with its background made transparent. */
    private fun matting(ex: HttpExchange) {
        val boundary = "--" + ex.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val body = ex.requestBody.readBytes().toString(Charsets.ISO_8859_1)
        val file = body.split(boundary).firstOrNull { it.substringBefore("\r\n\r\n").contains("name=\"file\"") }
            ?.substringAfter("\r\n\r\n")?.removeSuffix("\r\n")?.toByteArray(Charsets.ISO_8859_1)
        val image = file?.let { runCatching { ImageIO.read(ByteArrayInputStream(it)) }.getOrNull() }
        val error = when {
            ex.requestMethod != "POST" -> "POST required"
            ex.requestHeaders.getFirst("APIKEY").isNullOrBlank() -> "APIKEY missing"
            image == null -> "part 'file' with an image missing"
            else -> return send(ex, 200, "image/png", png(removeBackground(image)))
        }
        send(ex, 200, "application/json", """{"code":400,"msg":"$error"}""".toByteArray())
    }

    /** Plain background removal: the region of the corner pixel's colour reachable from the border becomes transparent. */
    private fun removeBackground(src: BufferedImage): BufferedImage {
        val w = src.width
        val h = src.height
        val out = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (y in 0 until h) for (x in 0 until w) out.setRGB(x, y, src.getRGB(x, y))
        val bg = src.getRGB(0, 0)
        fun near(c: Int) = (0..16 step 8).sumOf { abs((c shr it and 255) - (bg shr it and 255)) } < 60
        val seen = BooleanArray(w * h)
        val stack = ArrayDeque<Int>()
        for (x in 0 until w) stack += listOf(x, (h - 1) * w + x)
        for (y in 0 until h) stack += listOf(y * w, y * w + w - 1)
        while (stack.isNotEmpty()) {
            val i = stack.removeLast()
            if (seen[i] || !near(out.getRGB(i % w, i / w))) continue
            seen[i] = true
            out.setRGB(i % w, i / w, 0)
            val x = i % w
            if (x > 0) stack += i - 1
            if (x < w - 1) stack += i + 1
            if (i >= w) stack += i - w
            if (i < w * (h - 1)) stack += i + w
        }
        return out
    }
}
