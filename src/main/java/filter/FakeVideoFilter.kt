package filter

import android.opengl.GLSurfaceView
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView

/** The recorded video's blur for accounts without VIP: a fragment shader that averages a wide area. */
class FakeVideoFilter : GSYVideoGLView.ShaderInterface {
    override fun getShader(glSurfaceView: GLSurfaceView?): String =
        "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "  vec4 sum = vec4(0.0);\n" +
            "  for (int x = -4; x <= 4; x++) for (int y = -4; y <= 4; y++)\n" +
            "    sum += texture2D(sTexture, vTextureCoord + vec2(float(x), float(y)) * 0.01);\n" +
            "  gl_FragColor = sum / 81.0;\n" +
            "}\n"
}
