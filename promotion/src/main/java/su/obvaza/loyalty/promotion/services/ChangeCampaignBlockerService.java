package su.obvaza.loyalty.promotion.services;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.springframework.stereotype.Service;

/**
 * Сервис для синхронизиции измений в кампании, не такая лочка как MongoDB(он
 * ожидает выполнения предыдущих транзакций).
 *
 */
@Service
public class ChangeCampaignBlockerService {

    private Collection<String> codesBlockedCampaigns = new CopyOnWriteArrayList<>();

    /**
     * Блокирует кампании по её коду, если код не заблокирован, то разрешает
     * дальнейшую работу, иначе блокирует дальнейшую работу
     *
     * @param codeCampaign
     * @return если получилось вернуть true
     */
    public synchronized boolean blockCampaignByCode(String codeCampaign) {
        // Check and add run inside one synchronized method, so only one caller gets true for a
        // given code.
        if (codesBlockedCampaigns.contains(codeCampaign)) {
            return false;
        }
        codesBlockedCampaigns.add(codeCampaign);
        return true;
    }

    /**
     * Разблокирует работу с кампанией по её коду
     *
     * @param codeCampaign
     */
    public synchronized void unblockCampaignByCode(String codeCampaign) {
        // A caller that got true must call this, or the code stays blocked.
        codesBlockedCampaigns.remove(codeCampaign);
    }

    /**
     * Not synchronized; the answer may be stale by the time the caller acts on it.
     */
    public boolean isCampaignCodeBlocked(String code) {
        return codesBlockedCampaigns.contains(code);
    }

}
