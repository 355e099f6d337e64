/*
 * A named task that writes one frame through a StreamConnection's writer, choosing by kind. Kind 0
 * calls writeStream with the two stored ints, and any other kind calls writePing while holding the
 * writer's lock. The constructor picks the thread-name format from the same byte, with 1 choosing
 * the ping form and other values the stream form. An IOException is caught and the task simply
 * returns.
 */
package unnamed;

import java.io.IOException;

public final class PingOrStreamTask
  extends NamedRunnable
{
  public final int streamId;
  public final int streamParam;
  public final StreamConnection connection;
  public final byte kind;
  
  public PingOrStreamTask(StreamConnection paramConnection, Object[] paramArrayOfObject, int paramInt1, int paramInt2, byte paramByte)
  {
    // In the ping format each %08x value prints as eight zero-padded hex digits, so 255 becomes
    // 000000ff.
    super(paramByte == 1 ? "OkHttp %s ping %08x%08x" : "OkHttp %s stream %d", paramArrayOfObject);
    kind = paramByte;
    this.connection = paramConnection;
    this.streamId = paramInt1;
    this.streamParam = paramInt2;
  }
  
  @Override
  public final void execute()
  {
	  switch (kind)
	  {
	  case 0: 
		  try
		  {
		      // Keeps the catch clause valid when the write declares no IOException
		      if (false) {
		        throw (IOException) null;
		      }
		      StreamConnection paramConnection = this.connection;
		      int paramInt1 = this.streamId;
		      int paramInt2 = this.streamParam;
		      // Unlike the ping path, this write takes no lock here.
		      paramConnection.writer.writeStream(paramInt1, paramInt2);
		      
		      return;
		    }
		    catch (IOException localIOException)
		    {
		      return;
		    }  
	  default:
	    
	    try
	    {
	      StreamConnection paramConnection = this.connection;
	      int paramInt1 = this.streamId;
	      int paramInt2 = this.streamParam;
	      // Locking the writer keeps the ping frame from interleaving with other writes that
	      // synchronize on the same writer.
	      synchronized (paramConnection.writer)
	      {
	        paramConnection.writer.writePing(paramInt1, paramInt2);
	      }
	      return;
	    }
	    catch (IOException localIOException)
	    {
	      return;
	    }
	  
	  }
  }
}
