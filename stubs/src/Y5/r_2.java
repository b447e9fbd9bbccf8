package Y5;

import java.io.IOException;

/** OkHttp's HTTP/2 frame reader under its short name, as app.tips.Http2ReaderTask's merged library case names it (b = nextFrame); no job reads frames. */
public abstract class r_2 implements java.io.Closeable {
    public abstract boolean b(boolean requireSettings, Object handler) throws IOException;
}
