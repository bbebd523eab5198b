// Stands in for GSYVideoPlayer's GL render view (the player library is not served): only the
// shader interface that a player's effect filter implements.
package com.shuyu.gsyvideoplayer.render.view;

public class GSYVideoGLView {
    public interface ShaderInterface {
        String getShader(android.opengl.GLSurfaceView glSurfaceView);
    }
}
