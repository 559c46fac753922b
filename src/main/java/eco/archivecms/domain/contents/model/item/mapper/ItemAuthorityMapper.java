/*
 * Groups authorities by item code and prefix pair, keeping input order within each group; the
 * returned list follows HashMap order, not input order.
 */
package eco.archivecms.domain.contents.model.item.mapper;

import eco.archivecms.domain.contents.model.item.response.ItemAuthorityGroupResponse;
import eco.archivecms.domain.contents.model.item.response.ItemAuthorityResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemAuthorityMapper {

    private ItemAuthorityMapper() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * ItemAuthorityResponse 리스트를 (기록물코드+권한접두사)별로 그룹화
     */
    public static List<ItemAuthorityGroupResponse> groupByItemAndPrefix(List<ItemAuthorityResponse> itemAuthorities) {
        // (archiveItemCode + "_" + authorityPrefix)를 키로 하는 Map
        Map<String, ItemAuthorityGroupResponse> groupedMap = new HashMap<>();

        // Example: entries (A1,R), (A1,W), (A1,R) give two groups, A1_R holding the first and
        // third and A1_W holding the second.
        for (ItemAuthorityResponse authority : itemAuthorities) {
            // 그룹핑 키 생성
            String key = authority.getArchiveItemCode() + "_" + authority.getAuthorityPrefix();

            // 해당 키가 없으면 새 그룹 생성
            if (!groupedMap.containsKey(key)) {
                ItemAuthorityGroupResponse group = new ItemAuthorityGroupResponse();
                group.setArchiveItemCode(authority.getArchiveItemCode());
                group.setAuthorityPrefix(authority.getAuthorityPrefix());
                // The group starts empty; this pass and later ones with the same key fill it.
                group.setAuthorities(new ArrayList<>());
                groupedMap.put(key, group);
            }

            // 해당 그룹에 현재 authority 추가
            groupedMap.get(key).getAuthorities().add(authority);
        }

        // Map의 values를 ArrayList로 변환하여 반환
        return new ArrayList<>(groupedMap.values());
    }
}
