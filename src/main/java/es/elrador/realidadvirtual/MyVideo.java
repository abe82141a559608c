/*
 * Plain data holder, set once in the constructor and only read afterwards; the adapter reads its
 * title, new flag and YouTube id.
 */
package es.elrador.realidadvirtual;

import java.util.ArrayList;

/**
 * Un vídeo del catálogo: su título, su id de YouTube, su número, si es nuevo y sus etiquetas, que son
 * entradas de R.array.categories.
 */
public class MyVideo {

    private final String title;
    private final String youtubeId;
    private final int number;
    private final boolean newVideo;
    private final ArrayList<String> tags;

    public MyVideo(String title, String youtubeId, int number, boolean newVideo, ArrayList<String> tags) {
        this.title = title;
        this.youtubeId = youtubeId;
        this.number = number;
        this.newVideo = newVideo;
        // The list is kept as passed, not copied, so later changes to the caller's list show
        // through getTags.
        this.tags = tags;
    }

    public String getTitle() {
        return title;
    }

    public String getYoutubeId() {
        return youtubeId;
    }

    public boolean isNewVideo() {
        return newVideo;
    }

    public ArrayList<String> getTags() {
        return tags;
    }
}
