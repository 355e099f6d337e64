/*
 * A runnable that acts on a SearchView. Mode 0 calls its s method; any other mode passes null to
 * changeCursor on its P field when that field is a SearchViewHost.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchViewRunnable
  implements Runnable
{
  public final byte mode;
  public final SearchView searchView;

  public SearchViewRunnable(SearchView paramSearchView, byte paramByte)
  {
    this.mode = paramByte;
    this.searchView = paramSearchView;
  }

  @Override
  public final void run()
  {
	  switch (this.mode)
	  {
	  
	  case 0:
		  
	      searchView.s();
	      return;
	    
	  default:
	    
	    CursorAdapterBase localCursorAdapterBase = searchView.P;
	    if ((localCursorAdapterBase instanceof SearchViewHost)) {
	      localCursorAdapterBase.changeCursor(null);
	    }
	    return;
	  }
  }
}
