/*
 * Turns MyVideo items into item_video rows for a ListView: getView fills the title, shows the new
 * mark only for new videos and makes the row open the video's YouTube page. Rows are reused
 * through convertView, so every field and the click listener are set again on each call; skipping
 * one would let a recycled row show or open another video.
 */
package es.elrador.realidadvirtual;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class MyVideosAdapter extends ArrayAdapter<MyVideo> {

    public MyVideosAdapter(Context context, ArrayList<MyVideo> listVideos) {
        super(context, R.layout.item_video, listVideos);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_video, parent, false);
        }
        final MyVideo myVideo = getItem(position);

        TextView textTitle = convertView.findViewById(R.id.text_title);
        textTitle.setText(myVideo.getTitle());
        // Solo los vídeos nuevos llevan la marca
        TextView textNew = convertView.findViewById(R.id.text_new);
        // GONE rather than INVISIBLE, so the mark takes no space on rows without it.
        textNew.setVisibility(myVideo.isNewVideo() ? View.VISIBLE : View.GONE);

        // Al pulsar la fila se abre el vídeo por su id de YouTube
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent videoIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + myVideo.getYoutubeId()));
                getContext().startActivity(videoIntent);
            }
        });
        return convertView;
    }
}
