/*
 * Folds a flat list of rows, each naming a collection, series and file with an item count, into a
 * three-level facet tree and returns the collection roots. buildTree walks the rows once, reusing
 * a node whose code already sits at that level and creating one otherwise, and adds each row's
 * count at every level, so a parent's count sums its rows.
 */
package eco.archivecms.domain.contents.utils;

import eco.archivecms.domain.contents.model.item.response.ItemParentResponse;
import eco.archivecms.domain.contents.model.item.response.ItemSetFacetResponse;

import java.util.ArrayList;
import java.util.List;

public class ItemSetFacetBuilder{
	
	/**
	 * Rows need not be grouped: (C1,S1,F1,3) then (C1,S1,F2,2) give C1=5 and S1=5, with children
	 * F1=3 and F2=2 in first-seen order.
	 */
	public List<ItemSetFacetResponse> buildTree(List<ItemParentResponse> flatList) {
        List<ItemSetFacetResponse> rootList = new ArrayList<>();

        for (ItemParentResponse item : flatList) {
            // 기록물철 단계(depth=1) 노드
            ItemSetFacetResponse collection = findCollectionOrCreate(rootList, item);
            collection.setCount(collection.getCount() + item.getItemCount());

            // 시리즈 단계(depth=2) 노드
            ItemSetFacetResponse series = collection.findChildByCode(item.getArchiveSeriesCode());
            if (series == null) {
                series = new ItemSetFacetResponse(
                        item.getArchiveSeriesCode(),
                        item.getArchiveSeriesName(),
                        item.getItemCount(),
                        new ArrayList<>()
                );
                collection.addChild(series);
            } else {
                series.setCount(series.getCount() + item.getItemCount());
            }

            // 파일/단원 단계(depth=3) 노드 (최하위 노드)
            ItemSetFacetResponse file = series.findChildByCode(item.getArchiveFileCode());
            if (file == null) {
                file = new ItemSetFacetResponse(
                        item.getArchiveFileCode(),
                        item.getArchiveFileName(),
                        item.getItemCount(),
                        new ArrayList<>()
                );
                series.addChild(file);
            } else {
            	file.setCount(file.getCount() + item.getItemCount());
            }
            
            // 한글 기록물 명 입력
            String naviNameKor = getNaviNameKor(item);
            // Set on every row, so for a file seen more than once the path from its last row
            // stands.
            file.setNaviNameKor(naviNameKor);
        }

        return rootList;
    }
	
	/**
	 * Linear scan comparing codes with equals; on a miss the new node is appended to the list
	 * passed in, so later rows find it.
	 */
	private ItemSetFacetResponse findOrCreate(List<ItemSetFacetResponse> list, String code, String name, int count) {
	    return list.stream()
	            .filter(item -> item.getCode().equals(code))
	            .findFirst()
	            .orElseGet(() -> {
	                ItemSetFacetResponse newItem = new ItemSetFacetResponse(code, name, count, new ArrayList<>());
	                list.add(newItem);
	                return newItem;
	            });
	}

	private ItemSetFacetResponse findCollectionOrCreate(List<ItemSetFacetResponse> list, ItemParentResponse item) {
	    return findOrCreate(list, item.getArchiveCollectionCode(), item.getArchiveCollectionName(), 0);
	}
	
	// 한글 아이템 경로 조회
	public String getNaviNameKor(ItemParentResponse item){
		// Names A, B and C give "A(C) > B(S) > C(F)".
		return   item.getArchiveCollectionName() + "(C)" + " > "
				+item.getArchiveSeriesName()     + "(S)" + " > "
				+item.getArchiveFileName()       + "(F)";
	}

}
