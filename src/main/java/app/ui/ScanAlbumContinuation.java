/*
 * Holds the suspended state of TimePortalCheckService.scanAlbumByBach and re-enters that method
 * when resumed, wrapped in a named trace section. Its fields keep a scope, albums, a bucket and an
 * index between suspensions.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._03tW;
import X._0myo;

import com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService;

@_0myo(
  c = "com.ss.android.ugc.gamora.editor.timeportal.resource.service.TimePortalCheckService",
  f = "TimePortalCheckService.kt",
  l = {145, 150},
  m = "scanAlbumByBach"
)
public final class ScanAlbumContinuation extends _03Yr {
  // Despite its name, this field is the slot that receives the resumption value.
  public Object scanResult;

  public int label;

  public final TimePortalCheckService service;

  public _03tW scope;

  public Object albums;

  public Object bucket;

  public int index;

  public ScanAlbumContinuation(TimePortalCheckService service, _03KS<? super ScanAlbumContinuation> continuation) {
    super(continuation);
    this.service = service;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    TraceLogger.begin("TimePortalCheckService@b21c.scanAlbumByBach$1");
    this.scanResult = result;
    // By the Kotlin suspend-function convention, the sign bit marks this as a resumption with this
    // object rather than a fresh call.
    this.label |= Integer.MIN_VALUE;
    // The first argument is passed as null, and the returned value goes straight back.
    Object value = this.service.scanAlbumByBach(null, this);
    TraceLogger.end("TimePortalCheckService@b21c.scanAlbumByBach$1");
    return value;
  }
}
