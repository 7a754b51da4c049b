/*
 * Forwards a click to handleFirstClick on the info activity it was built with.
 */
package com.jalvino.downup;

import android.view.View;

class InfoFirstClickListener
    implements android.view.View.OnClickListener
{

    final info infoActivity;

    InfoFirstClickListener(info info1)
    {
        infoActivity = info1;
    }

    @Override
    public void onClick(View view)
    {
        infoActivity.handleFirstClick();
    }
}
