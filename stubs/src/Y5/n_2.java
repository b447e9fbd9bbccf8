package Y5;

import java.io.IOException;

/** OkHttp's HTTP/2 connection under its short name, as app.tips.Http2ReaderTask's merged library case names it (b = close with error codes); no job opens one. */
public abstract class n_2 {
    public abstract void b(int connectionCode, int streamCode, IOException cause);
}
