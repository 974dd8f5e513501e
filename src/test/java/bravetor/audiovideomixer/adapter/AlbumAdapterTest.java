/*
 * Checks AlbumAdapter through a RecyclerView. It covers each row's title, count text and cover,
 * the fallback icon for a missing cover file, and the outline that marks the one selected row. It
 * also checks the tap callback's item and position and the effect of replacing the albums. The
 * fields clicked and clickedPosition record what the callback last received.
 */
package bravetor.audiovideomixer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import bravetor.audiovideomixer.R;
import bravetor.audiovideomixer.model.AlbumModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AlbumAdapterTest extends ScreenTest {

    AlbumModel clicked;
    /**
     * Starts at -1 so that a callback which never fires fails the position check.
     */
    int clickedPosition = -1;

    @Test
    public void showsAlbumsMovesTheOutlineAndReportsTaps() throws Exception {
        String cover = picture("cover.png", 8).getPath();
        // The second album points at a file that is never created, so its row is expected to show
        // ic_directory instead of a picture.
        ArrayList<AlbumModel> albums = new ArrayList<>(Arrays.asList(
                new AlbumModel("Camera", cover, 3),
                new AlbumModel("Missing", new File(folder.getRoot(), "none.png").getPath(), 1),
                new AlbumModel("Downloads", cover, 12)));
        RecyclerView list = new RecyclerView(activity);
        AlbumAdapter adapter = new AlbumAdapter(activity, albums, (item, position) -> {
            clicked = item;
            clickedPosition = position;
        });
        list.setAdapter(adapter);

        assertEquals(3, list.getChildCount());
        assertEquals("Camera", text(list.getChildAt(0), R.id.gcTextViewServiceTitle));
        assertEquals("3 Video", text(list.getChildAt(0), R.id.gcTextCounter));
        // The cover PNG is 8 pixels wide, so a width of 8 shows that the file itself was decoded.
        assertEquals(8, pictureWidth(list.getChildAt(0), R.id.gcImageViewService));
        assertEquals(R.drawable.ic_directory, imageResource(list.getChildAt(1), R.id.gcImageViewService));
        // With nothing selected, every row must carry stroke_normal. After each selectItem only
        // that row has stroke, so selecting 2 also clears the outline from 1.
        assertOutline(list, -1);
        adapter.selectItem(1);
        assertOutline(list, 1);
        adapter.selectItem(2);
        assertOutline(list, 2);

        list.getChildAt(2).findViewById(R.id.itemOfAlbum).performClick();
        assertSame(albums.get(2), clicked);
        assertEquals(2, clickedPosition);

        // setAlbums must rebuild the rows, going from three rows to the single Movies row.
        adapter.setAlbums(Arrays.asList(new AlbumModel("Movies", cover, 5)));
        assertEquals(1, list.getChildCount());
        assertEquals("Movies", text(list.getChildAt(0), R.id.gcTextViewServiceTitle));
    }

    /**
     * Compares each row's background resource; passing -1 expects the plain outline on all rows.
     */
    static void assertOutline(RecyclerView list, int selected) {
        for (int i = 0; i < list.getChildCount(); i++) {
            assertEquals(i == selected ? R.drawable.stroke : R.drawable.stroke_normal,
                    shadowOf(list.getChildAt(i).findViewById(R.id.ll_item).getBackground()).getCreatedFromResId());
        }
    }
}
