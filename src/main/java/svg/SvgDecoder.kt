/*
 * Parses an SVG from an input stream with AndroidSVG, applies a requested width or height to the
 * document, and wraps the result as a Glide resource; parse errors surface as IOException.
 */
package svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException
import java.io.IOException
import java.io.InputStream

/**
 * [ResourceDecoder] that converts [InputStream]s to [SVG]s.
 */
class SvgDecoder : ResourceDecoder<InputStream, SVG> {
    /**
     * Accepts every stream, so non-SVG input is only rejected when decode fails to parse it.
     */
    override fun handles( source: InputStream,  options: Options): Boolean {
        return true
    }

    @Throws(IOException::class)
    override fun decode( source: InputStream,  width: Int,  height: Int,  options: Options): Resource<SVG>? {
        try {
            val svg: SVG = SVG.getFromInputStream(source)
            // Int.MIN_VALUE stands for the original size, which leaves the document size untouched
            if (width != Int.MIN_VALUE) {
                // Width and height are applied separately, so a request that fixes only one side
                // keeps the other from the document.
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                svg.setDocumentHeight(height.toFloat())
            }
            return SimpleResource(svg)
        } catch (ex: SVGParseException) {
            // Wrapping the parse error keeps the method within its declared IOException contract
            // while preserving the cause.
            throw IOException("Cannot load SVG from stream", ex)
        }
    }
}
