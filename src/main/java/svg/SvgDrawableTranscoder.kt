/*
 * Turns a decoded SVG resource into a PictureDrawable, taking the SVG type that SvgDecoder
 * produces and rendering it once into a Picture.
 */
package svg

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

/**
 * Converts an [SVG] into an Android [PictureDrawable] for use
 * with an [android.widget.ImageView].
 */
class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable> {
    override fun transcode( toTranscode: Resource<SVG>,  options: Options): Resource<PictureDrawable> {
        val svg: SVG = toTranscode.get()
        // Rendering happens here only once; the drawable then replays this recorded picture
        // instead of re-rendering the SVG.
        val picture: Picture = svg.renderToPicture()
        val drawable: PictureDrawable = PictureDrawable(picture)
        return SimpleResource(drawable)
    }
}
