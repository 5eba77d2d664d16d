package com.talrobex.game;

import android.app.Activity;
import android.os.Bundle;

/** Atividade inicial: cria as pontes de anúncios e de compras que o jogo consulta. */
public final class MainActivity extends Activity
{
    Ads ads;
    Billing billing;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        ads = new Ads(this);
        billing = new Billing(this);
    }
}
