/*
 * Shows every category with a starred-favorites section above it, all fed by one cursor loader
 * over the categories content URI. onCreate registers a content observer and starts loader 0, and
 * onActivityCreated binds the views. Each finished load rebuilds the favorites list, a map from
 * serial number to favorite flag, and the host activity's drawer list. It then sets a merged list
 * of favorites, a header view and all categories. Tapping a category's star flips its favorite
 * flag in the provider using that shared map, and when the provider reports the change the
 * observer forces a reload that redraws both sections.
 */
package com.wellevex.mnllivescore;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.commonsware.cwac.merge.MergeAdapter;
import com.wellevex.mnllivescore.item.DrawerItem;
import com.wellevex.mnllivescore.provider.MNLData.Categories;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentFravorite extends Fragment implements
LoaderManager.LoaderCallbacks<Cursor>{
	private CategoryAdapter adpCategory;
    private View favoritesListHeaderView;
    private MyFavoriteArrayAdapter adpFavorite;
    private ListView lstCategory;
    private TextView txtFavoriteHeader;
    private TextView txtFavoritesListHeader ;
    private MergeAdapter mMergeAdapter;
    /**
     * Backing list of adpFavorite, so clearing or adding through that adapter changes this list
     * too; the CategoryAdapter constructor also empties it.
     */
    List<DrawerItem> favoriteList=new ArrayList<DrawerItem>();
	/**
	 * Maps serialNo to the favorite flag from the latest load and is read by onClick to pick the
	 * toggle direction; entries are overwritten on each load but never removed.
	 */
	HashMap<Integer, Integer> hashmap = new HashMap<Integer, Integer>();
	   public static String PREFERENCE_NAME = "com.wellevex.mnllivescore";
	
	 ContentResolver resolver;
	/**
	 * The Handler is created on the thread that builds the fragment, so onChange is posted to that
	 * thread.
	 */
	private final ContentObserver categoryObserver = new CategoryObserver(this,
															new Handler());
	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, final Bundle savedInstanceState) {
		// Inflated without a parent because it is added to the merge adapter as a standalone row,
		// not placed in the layout.
		favoritesListHeaderView = inflater.inflate(
				R.layout.list_item_category_header, null);
		final View rootView = inflater.inflate(
				R.layout.fravoritefragmentlayout, container, false);
		return rootView;
	}
	  public void onActivityCreated(Bundle savedInstanceState) {
		    super.onActivityCreated(savedInstanceState);

		    View view  = getView();
		
			// Favorite listview at top		  
 	        adpFavorite = new MyFavoriteArrayAdapter(this,getActivity(),favoriteList);
 	        txtFavoritesListHeader = (TextView) favoritesListHeaderView
					.findViewById(R.id.txtFavoritesListHeader);
 	       txtFavoriteHeader = (TextView) view.findViewById(R.id.txtFavoriteHeader);
 	       // Stays hidden until a load finds at least one favorite.
 	       txtFavoriteHeader.setVisibility(View.GONE);
 	      lstCategory = (ListView) view.findViewById(R.id.lstCategory2);
 	       
		  }
	  public void onDestroy() 
	  {
		  super.onDestroy();
		  // Pairs with the registration in onCreate, which also sets resolver.
		  resolver.unregisterContentObserver(categoryObserver);
		  
	  }
	  public void onCreate(Bundle savedInstanceState) {
		    super.onCreate(savedInstanceState);
		    
		    resolver = getActivity().getContentResolver();
		    // onLoadFinished uses adpFavorite, txtFavoriteHeader and lstCategory, which are only
		    // set in onActivityCreated, so results are expected after that runs.
		    adpCategory = new CategoryAdapter(this,getActivity());
			 mMergeAdapter = new MergeAdapter();
		    // Id 0 must match the checks in onLoadFinished and CategoryObserver.
		    getLoaderManager().initLoader(0,null,this);
		    resolver.registerContentObserver(Categories.CONTENT_URI, true, categoryObserver);
		  }
	  
	  
		@Override
		public android.support.v4.content.Loader<Cursor> onCreateLoader(int id,
				Bundle args) {

			// With no projection, selection or sort order, every column of every category row
			// comes back in the provider's default order.
			final android.support.v4.content.CursorLoader cursorLoader = new android.support.v4.content.CursorLoader(
					getActivity(), Categories.CONTENT_URI, null, null, null, null);
			return cursorLoader;
		}

		@Override
		public void onLoadFinished(android.support.v4.content.Loader<Cursor> loader,
				Cursor data) 
		{
			if (loader.getId() == 0) 
			{
				// Also empties favoriteList, since it is this adapter's backing list.
				adpFavorite.clear();
				
				// Update the drawer list with the new category cursor
				ActivityMain mainActivity = (ActivityMain) getActivity();
				// The cast requires the host to be ActivityMain, which gets the same cursor before
				// this loop walks it.
				mainActivity.refreshDrawerList(data);
				if( data !=null)
				{
					
					// An empty cursor skips the loop, leaving no favorites and the header hidden.
					if(data.moveToFirst())
					{
						do
						{
							int serialno = data.getInt(data
									.getColumnIndex("serialNo"));
							String categoryname = data.getString(data
									.getColumnIndex("name"));

							int favorite = data.getInt(data
									.getColumnIndex("favorite"));
							
							// For example, a row with serialNo 7 and favorite 1 stores {7=1} and
							// adds a starred item; a row with favorite 0 is stored but not added.
							hashmap.put(serialno, favorite);
							if(favorite==1)
							{
							
								adpFavorite.add(new DrawerItem(categoryname,R.drawable.btn_ok,serialno) );
								adpFavorite.notifyDataSetChanged();
							}
						}
						while(data.moveToNext());
						}
				}

				// changeCursor closes the previous cursor; the adapter repositions the cursor
				// itself, so the loop leaving it at the end does no harm.
				adpCategory.changeCursor(data);
				adpCategory.notifyDataSetChanged();

				if(adpFavorite.getCount()>0)
					txtFavoriteHeader.setVisibility(View.VISIBLE);
				else
					txtFavoriteHeader.setVisibility(View.GONE);

				// Rebuild the merged list so sections are not appended again on every reload
				mMergeAdapter = new MergeAdapter();
				// Favorites come first, then the header, then all categories, so each favorite
				// also appears again in the lower section.
				mMergeAdapter.addAdapter(adpFavorite);
				txtFavoritesListHeader.setText("Starred Your Favorite Leagues");
				 mMergeAdapter.addView(favoritesListHeaderView);
				  
				mMergeAdapter.addAdapter(adpCategory);
				
				// A new adapter is set on every load, which resets the list's scroll position.
				lstCategory.setAdapter(mMergeAdapter);

			}

		}

		@Override
		public void onLoaderReset(android.support.v4.content.Loader<Cursor> arg0) {
			
			
		}

	// Reloads the category loader whenever the categories table changes
	static class CategoryObserver extends ContentObserver {
		final FragmentFravorite fragment;

		CategoryObserver(final FragmentFravorite fragment, final Handler handler) {
			super(handler);
			this.fragment = fragment;
		}

		@Override
		public void onChange(final boolean selfChange) {
			// getLoader returns null until loader 0 exists; forceLoad reruns the query straight
			// away.
			final Loader<Cursor> loader = fragment.getLoaderManager().getLoader(0);
			if (loader != null) {
				loader.forceLoad();
			}
		}
	}

	static class CategoryAdapter extends CursorAdapter 
	        implements View.OnClickListener {
		
		final FragmentFravorite fragment;
		public CategoryAdapter(FragmentFravorite fragment, Context context) {
			
			
			// Starts with no cursor until the first load arrives; the true flag turns on the
			// adapter's auto-requery.
			super(context, null, true);
			this.fragment = fragment;
			if(fragment.favoriteList.size()>0)
			{
				fragment.favoriteList.clear();
			}

		}

		@Override
		public void bindView(final View view, final Context context,
				final Cursor cursor) {
			
			
			final CategoryViewHolder viewHolder = (CategoryViewHolder) view
					.getTag();

			viewHolder.txtCategoryName.setText(cursor.getString(cursor
					.getColumnIndex("name")));
			
			// Hidden and then shown again in both branches; a flag of 0 gets the blank background
			// and any other value gets the check.
			viewHolder.imgBtnStar.setVisibility(View.GONE);
			int serialno = cursor.getInt(cursor
					.getColumnIndex("serialNo"));
			String categoryname = cursor.getString(cursor
					.getColumnIndex("name"));

			int favorite = cursor.getInt(cursor
					.getColumnIndex("favorite"));

			 
			if (favorite == 0) // not a favorite
			{
				viewHolder.imgBtnStar.setVisibility(View.VISIBLE);
				
				viewHolder.imgBtnStar
						.setBackgroundResource(R.drawable.btn_blank);
			} 
			
			
			
			else {
				viewHolder.imgBtnStar.setVisibility(View.VISIBLE);
			           viewHolder.imgBtnStar
						.setBackgroundResource(R.drawable.btn_ok);
			          
			}

			// The serialNo tag lets onClick find the row without looking at the cursor.
			viewHolder.imgBtnStar.setTag(serialno);
			viewHolder.imgBtnStar.setOnClickListener(this);

		}

		@Override
		public View newView(final Context context, final Cursor cursor,
				final ViewGroup group) {
			final CategoryViewHolder viewHolder = new CategoryViewHolder(this);
			final LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final View rootView = inflater.inflate(
					R.layout.list_item_category, null);
			viewHolder.txtCategoryName = (TextView) rootView
					.findViewById(R.id.txtCategoryName);
			viewHolder.imgBtnStar = (ImageButton) rootView
					.findViewById(R.id.imgBtnStar);
			
			rootView.setTag(viewHolder);
			return rootView;
		}
		@Override
	    public void onClick(final View v) {
	        switch (v.getId()) {
	            case R.id.imgBtnStar: {
	                final Integer categoryId = (Integer) v.getTag();
	                final ContentValues values = new ContentValues();
	               
	                // The direction comes from the latest load's map, not from the button's look:
	                // a stored 1 writes 0 and any other value writes 1. For example, serialNo 7
	                // stored as 1 runs an update setting favorite=0 where serialNo = "7".
	                int favorite = fragment.hashmap.get(categoryId);
	                
	                if(favorite==1)
	                	values.put("favorite", 0);
	                else
	                	values.put("favorite", 1);
	                
	                fragment.resolver.update(Categories.CONTENT_URI, values, "serialNo =? ",
	                                new String[] { Integer.toString(categoryId) });
	               
	                break;
	            }
	           
	        }
	    }

		/**
		 * Holds the row's views so bindView skips findViewById on reused rows.
		 */
		static class CategoryViewHolder {
			final CategoryAdapter adapter;
			public ImageButton imgBtnStar;
			public TextView txtCategoryName;

			CategoryViewHolder(final CategoryAdapter adapter) {
				this.adapter = adapter;
			}
		}
	}

	/**
	 * Feeds the favorites section, using the same row layout as the category rows.
	 */
	static class MyFavoriteArrayAdapter extends ArrayAdapter<DrawerItem> {
		final FragmentFravorite fragment;
		private final Context mContext;
		private final LayoutInflater inflater;
		private final List<DrawerItem> favorite;
		
		public MyFavoriteArrayAdapter(FragmentFravorite fragment,Context context, List favorite) {
			super(context, R.layout.list_item_category, favorite);
			this.fragment = fragment;
			mContext = context;
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.favorite = favorite;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is ignored; the star gets no
			// click listener, so tapping it here changes nothing.
			View view = inflater.inflate(R.layout.list_item_category, null);

			final TextView txtMyFavoriteCategoryName = (TextView) view
					.findViewById(R.id.txtCategoryName);
			final ImageButton imgBtnMyFavoriteStar = (ImageButton) view
					.findViewById(R.id.imgBtnStar);
			imgBtnMyFavoriteStar.setBackgroundResource(R.drawable.btn_ok);

			txtMyFavoriteCategoryName.setText(favorite.get(position).getTitle());

			return view;
		}

	
	}

	/**
	 * A host that rebuilds its drawer from the categories cursor; onLoadFinished calls this method
	 * through a cast to ActivityMain rather than through this interface.
	 */
	public interface RefreshDrawerList {
	public void refreshDrawerList(Cursor c);
	}
	
}
